/*
 * Carries a screen command string from a view model to its view, and routes the four built-in
 * commands to an ActionHandler callback.
 */
package co.qualano.sprint.viewmodel;

import androidx.annotation.NonNull;

public class ContextAction {

    /**
     * handle compares against these values with equals.
     */
    public static String ACTION_FINISH = "ACTION_FINISH";
    public static String ACTION_SHOW_LOADING = "ACTION_SHOW_LOADING";
    public static String ACTION_HIDE_LOADING = "ACTION_HIDE_LOADING";
    public static String ACTION_REFRESH = "ACTION_REFRESH";

    private String action;

    public String getAction() {
        return action;
    }

    public ContextAction setAction(@NonNull String action) {
        this.action = action;
        return this;
    }

    /**
     * The default action is empty, which handle matches to no callback.
     */
    public ContextAction() {
        action = "";
    }

    public ContextAction(String action) {
        this.action = action;
    }

    /**
     * Any string other than the four commands, including the empty default, dispatches nothing,
     * and a null action throws NullPointerException because equals is called on it. The matched
     * string is passed on to the callback unchanged.
     */
    public static void handle(String action, ActionHandler actionHandler) {
        if (action.equals(ACTION_FINISH)) {
            actionHandler.onFinish(action); // 关闭页面
        } else if (action.equals(ACTION_SHOW_LOADING)) {
            actionHandler.onShowLoading(action); // 显示加载中
        } else if (action.equals(ACTION_HIDE_LOADING)) {
            actionHandler.onHideLoading(action); // 隐藏加载
        } else if (action.equals(ACTION_REFRESH)) {
            actionHandler.onReFresh(action); // 界面刷新
        }
    }

    public interface ActionHandler {
        void onFinish(String action);

        void onShowLoading(String action);

        void onHideLoading(String action);

        void onReFresh(String action);
    }
}
