/*
 * Carries out upload, modify, delete and load requests for a single route book, passing each model
 * result to the view on the main thread. The upload, modify and server-delete subscriptions are
 * also kept in fields, so each can be cancelled on its own, which notifies the view. Each
 * subscription is registered with the base class so destroy() stops it. When one of those three
 * requests fails, the loading dialog is dismissed and the view is told false.
 */
package co.qualano.sprint.presenter.routebook.impl;

import co.qualano.sprint.model.routebook.RouteBookEditModel;
import co.qualano.sprint.presenter.impl.BasePresenter;
import co.qualano.sprint.presenter.routebook.RouteBookEditPresenter;
import co.qualano.sprint.storage.db.entity.routebook.RouteBook;
import co.qualano.sprint.view.routebook.RouteBookEditView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class RouteBookEditPresenterImpl extends BasePresenter implements RouteBookEditPresenter {
    public RouteBookEditView view;

    public RouteBookEditModel model;

    /**
     * A field stays set after its request finishes and is reset to null only by the matching
     * cancel method, so a cancel made after completion still calls the view's cancel callback.
     */
    private Subscription uploadSub;
    private Subscription modifySub;
    private Subscription deleteSub;


    public RouteBookEditPresenterImpl(RouteBookEditView view, RouteBookEditModel model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void cancelDeleteRouteBook() {
        // Does nothing if no delete was started or one was already cancelled, since the field is
        // then null. Otherwise it stops the request and tells the view.
        if (deleteSub != null) {
            cancelSubscription(deleteSub);
            deleteSub = null;
            view.cancelDeleteResult();
        }

    }

    @Override
    public void cancelModifyRouteBook() {
        // Follows the same pattern as cancelDeleteRouteBook, applied to the modify request.
        if (modifySub != null) {
            cancelSubscription(modifySub);
            modifySub = null;
            view.cancelModifyResult();
        }

    }

    @Override
    public void cancelUploadRouteBook() {
        // Follows the same pattern as cancelDeleteRouteBook, applied to the upload request.
        if (uploadSub != null) {
            cancelSubscription(uploadSub);
            uploadSub = null;
            view.cancelUploadResult();
        }

    }

    @Override
    public void deleteLocalRouteBook(RouteBook book) {
        // The result and any error are ignored; registration only lets destroy() stop the local
        // delete.
        addSubscription(model.deleteLocalRouteBook(book)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {

                    }
                }));
    }

    @Override
    public void deleteRouteBook(RouteBook book) {
        // Whether it errors or emits, the dialog is dismissed; deleteResult then gets false on
        // error or the model's Boolean otherwise.
        deleteSub = model.deleteRouteBook(book)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.dismissLoadingDialog();
                        view.deleteResult(false);
                    }

                    @Override
                    public void onNext(Boolean result) {
                        view.dismissLoadingDialog();
                        view.deleteResult(result);
                    }
                });

        addSubscription(deleteSub);
    }

    @Override
    public void loadRouteBook(long key) {
        // An error is reported as a null route book, so the view's loadRouteBook must accept null.
        addSubscription(model.loadRouteBooKByID(key)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RouteBook>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.loadRouteBook(null);
                    }

                    @Override
                    public void onNext(RouteBook routeBook) {
                        view.loadRouteBook(routeBook);
                    }
                }));
    }

    @Override
    public void modifyRouteBook(RouteBook book) {
        // An error dismisses the dialog and reports false, like delete and upload, but without
        // printing the stack trace.
        modifySub = model.modifyRouteBook(book)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoadingDialog();
                        view.modifyResult(false);
                    }

                    @Override
                    public void onNext(Boolean result) {
                        view.dismissLoadingDialog();
                        view.modifyResult(result);
                    }
                });

        addSubscription(modifySub);
    }

    @Override
    public void uploadRouteBook(RouteBook book) {
        // Result handling matches deleteRouteBook, with the outcome going to uploadResult.
        uploadSub = model.uploadRouteBook(book).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.dismissLoadingDialog();
                        view.uploadResult(false);
                    }

                    @Override
                    public void onNext(Boolean result) {
                        view.dismissLoadingDialog();
                        view.uploadResult(result);
                    }
                });
        addSubscription(uploadSub);
    }
}
