/*
 * Base client type that pairs any RequestConfig with this package's RequestConvert for outgoing
 * requests and a ResponseConverter for replies.
 */
package co.qualano.sprint.net;

import app.net.ResponseConverter;

import com.lorvodex.lib.net.core.RequestConfig;
import com.lorvodex.lib.net.core.RxApiClient;

public class XossDefaultApiClient extends RxApiClient {


    public XossDefaultApiClient(RequestConfig config) {
        super(config, new RequestConvert(), new ResponseConverter());
    }


}
