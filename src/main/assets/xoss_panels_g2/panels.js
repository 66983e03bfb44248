/*
 * The data-page editor the device screens open (DataLayoutBridgeActivity, KeyDataLayoutBridgeActivity).
 * Through the app's bridge (window.WebViewJavascriptBridge) it asks for the device's file
 * (getPanels: {success, msg, data: the file's text}), shows each of its pages (or the whole file when
 * it has no "pages") as JSON to edit, and on save (the page's button or the app's save menu,
 * onActionButtonClick) sends the file back with the changed page (onSavePanels: {success, msg, data:
 * the file}). Back (canGoBack) closes the screen through onBackPress.
 */
(function () {
    var doc = null;

    function status(text) {
        document.getElementById('status').textContent = text;
    }

    function withBridge(ready) {
        if (window.WebViewJavascriptBridge) {
            ready(window.WebViewJavascriptBridge);
        } else {
            document.addEventListener('WebViewJavascriptBridgeReady', function () {
                ready(window.WebViewJavascriptBridge);
            });
        }
    }

    function show(file) {
        var list = document.getElementById('pages');
        list.innerHTML = '';
        var parts = Array.isArray(file.pages) ? file.pages : [file];
        parts.forEach(function (part, i) {
            var box = document.createElement('div');
            var title = document.createElement('h3');
            title.textContent = Array.isArray(file.pages) ? 'Page ' + (i + 1) : 'Settings';
            var edit = document.createElement('textarea');
            edit.className = 'page';
            edit.rows = 4;
            edit.value = JSON.stringify(part);
            box.appendChild(title);
            box.appendChild(edit);
            list.appendChild(box);
        });
    }

    /** The file with each page as it stands in its box. */
    function edited() {
        var boxes = document.querySelectorAll('textarea.page');
        if (!Array.isArray(doc.pages)) {
            return JSON.parse(boxes[0].value);
        }
        var file = JSON.parse(JSON.stringify(doc));
        for (var i = 0; i < boxes.length; i++) {
            file.pages[i] = JSON.parse(boxes[i].value);
        }
        return file;
    }

    function save(bridge, done) {
        var file;
        try {
            file = edited();
        } catch (e) {
            status('Not valid JSON: ' + e.message);
            done(JSON.stringify({success: false, msg: e.message, data: null}));
            return;
        }
        // The app takes the payload as a quoted JSON string.
        bridge.callHandler('onSavePanels', JSON.stringify(JSON.stringify({success: true, msg: '', data: file})),
            function (answer) {
                var result = JSON.parse(answer);
                status(result.success ? 'Sent' : 'Not sent: ' + result.msg);
                done(answer);
            });
    }

    withBridge(function (bridge) {
        bridge.registerHandler('onActionButtonClick', function (data, reply) {
            save(bridge, reply);
        });
        bridge.registerHandler('canGoBack', function (data, reply) {
            reply(JSON.stringify({success: true, msg: '', data: false}));
            bridge.callHandler('onBackPress', '', function () {});
        });
        document.getElementById('save').onclick = function () {
            save(bridge, function () {});
        };
        status('Reading the device...');
        bridge.callHandler('getPanels', '', function (answer) {
            var result = JSON.parse(answer);
            if (!result.success) {
                status('Could not read the device');
                return;
            }
            doc = JSON.parse(result.data);
            show(doc);
            status('');
        });
    });
})();
