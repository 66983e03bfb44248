/*
 * Keeps a list of Rx subscriptions that subclasses register, so that destroy() can unsubscribe
 * each one still active and then empty the list. cancelSubscription() stops a single subscription
 * early and drops it from the list. Adding and removing lock on the list itself.
 */
package co.qualano.sprint.presenter.impl;

import androidx.annotation.NonNull;

import co.qualano.sprint.presenter.IPresenter;

import java.util.LinkedList;

import rx.Subscription;

public abstract class BasePresenter implements IPresenter {

    private final LinkedList<Subscription> registerSubscriptions;


    public BasePresenter() {
        registerSubscriptions = new LinkedList<>();
    }

    protected void addSubscription(@NonNull Subscription s) {
        synchronized (registerSubscriptions) {
            registerSubscriptions.add(s);
        }
    }


    protected boolean removeSubscription(@NonNull Subscription s) {
        synchronized (registerSubscriptions) {
            return registerSubscriptions.remove(s);
        }
    }

    /**
     * Unsubscribes only if the subscription is still active, then removes it from the list.
     * Returns false when it was never registered or was already removed.
     */
    protected boolean cancelSubscription(@NonNull Subscription subscription) {
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        return removeSubscription(subscription);
    }


    @Override
    public void destroy() {

        if (registerSubscriptions.isEmpty()) {
            return;
        }

        for (Subscription s : registerSubscriptions) {
            if (!s.isUnsubscribed()) {
                s.unsubscribe();
            }
        }

        registerSubscriptions.clear();
    }
}
