/*
 * Provides a settings presenter that needs no screen. It passes SprintSettingsPresenterImpl a view
 * in which every method does nothing, so reads and status callbacks can run from a plain Context.
 * Because that view also implements IView, the parent's IView checks pass, and its toasts, dialogs
 * and finish calls are absorbed rather than skipped.
 */
package co.qualano.sprint.presenter.sprint.impl;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.Nullable;

import co.qualano.sprint.view.IView;

import sprint.config.SprintSettingsManager;

import kb.SprintSettingsView;

public class SprintReadSettingsPresenter extends SprintSettingsPresenterImpl {

    /**
     * Uses the constructor without an address, so any device address has to be set later through
     * setAddress.
     */
    public SprintReadSettingsPresenter(Context context) {
        super(context, new NonOperateView());
    }

    /**
     * Implements both view interfaces so one object serves as the parent's view and passes its
     * cast to IView; every dialog, snack, toast and settings callback is empty.
     */
    private static class NonOperateView implements SprintSettingsView, IView {

        NonOperateView() {
        }

        @Override
        public void dismissLoadingDialog() {

        }

        @Override
        public void showLoadingDialog(int resID, boolean cancel) {

        }

        @Override
        public void showLoadingDialog(int resID, boolean cancel, DialogInterface.OnCancelListener l) {

        }

        @Override
        public void showLoadingDialog(int resID, DialogInterface.OnCancelListener l) {

        }

        @Override
        public void showLoadingDialog(CharSequence message, boolean cancel) {

        }

        @Override
        public void showLoadingDialog(CharSequence message, boolean cancel, DialogInterface.OnCancelListener l) {

        }

        @Override
        public void showLoadingDialog(CharSequence message, DialogInterface.OnCancelListener l) {

        }

        @Override
        public void dismissLoadingDialogWithDoneAnimation() {

        }

        @Nullable
        @Override
        public Activity getActivity() {
            // The only method that returns a value; any caller asking for an Activity gets null
            // and has to handle it.
            return null;
        }

        @Override
        public void finish() {

        }

        @Override
        public void snack(int resID) {

        }

        @Override
        public void snack(int resID, boolean longShow) {

        }

        @Override
        public void snackLong(int resID) {

        }

        @Override
        public void snackLong(int resID, boolean longShow) {

        }

        @Override
        public void snackTop(int resID) {

        }

        @Override
        public void snackTop(int resID, int fontSize, int gravity) {

        }

        @Override
        public void snackTopLong(int resID) {

        }

        @Override
        public void snackTopLong(int resID, int fontSize, int gravity) {

        }

        @Override
        public void snack(CharSequence msg) {

        }

        @Override
        public void snack(CharSequence msg, boolean longShow) {

        }

        @Override
        public void snackLong(CharSequence msg) {

        }

        @Override
        public void snackLong(CharSequence msg, boolean longShow) {

        }

        @Override
        public void snackTop(CharSequence msg) {

        }

        @Override
        public void snackTop(CharSequence msg, int fontSize, int gravity) {

        }

        @Override
        public void snackTopLong(CharSequence msg) {

        }

        @Override
        public void snackTopLong(CharSequence msg, int fontSize, int gravity) {

        }

        @Override
        public void toast(int resID) {

        }

        @Override
        public void toastLong(int resID) {

        }

        @Override
        public void toast(CharSequence msg) {

        }

        @Override
        public void toastLong(CharSequence msg) {

        }

        @Override
        public void setRefreshing(boolean refreshing) {

        }

        /**
         * Refresh, save and finish requests that the parent issues after a status reply end here
         * with no effect.
         */
        @Override
        public void refreshValues() {

        }

        @Override
        public void setPresenter(SprintSettingsManager presenter) {

        }

        @Override
        public void saveValues() {

        }

        @Override
        public void onSaveResult(boolean success) {

        }
    }
}
