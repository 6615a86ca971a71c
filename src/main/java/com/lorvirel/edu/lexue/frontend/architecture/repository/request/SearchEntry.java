package com.lorvirel.edu.lexue.frontend.architecture.repository.request;

/**
 * Response of the search service, in the common envelope (code 200 is success), the results under
 * list.
 */
public class SearchEntry<E> extends ApiEntity<E> {
    private E list;

    public E getList() {
        return list;
    }
}
