/*
 * Read-only holder for one parsed page of a list; the caller picks the results type, such as an
 * array or a list of items.
 */
package co.qualano.sprint.net.model;

/**
 * One page of a list: count covers all pages, next and previous link the neighbouring pages.
 */
public class PagedResponse<T> {

    private int count;

    private String next;

    private String previous;

    private T results;

    public int getCount() {
        return count;
    }

    public String getNext() {
        return next;
    }

    public String getPrevious() {
        return previous;
    }

    public T getResults() {
        return results;
    }
}
