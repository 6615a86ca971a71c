/*
 * Pairs a LoadState with either loaded data or an ApiException, so observers can render the
 * loading, result and error cases. Each static factory fills only the field that fits its state
 * and leaves the other null.
 */
package com.lorvirel.edu.lexue.frontend.architecture.repository;

import androidx.annotation.Nullable;

import com.lorvirel.common.newtwork.exception.ApiException;

public class Resource<T> {
    public final LoadState status;
    @Nullable
    public final T data;
    @Nullable
    public final ApiException error;

    public Resource(LoadState status, @Nullable T data, @Nullable ApiException error) {
        this.status = status;
        this.data = data;
        this.error = error;
    }

    public static <T> Resource<T> success(@Nullable T data) {
        return  new Resource<>(LoadState.SUCCESS,data,null);
    }

    public static <T> Resource<T> error(@Nullable ApiException error) {
        return  new Resource<>(LoadState.FAILED,null,error);
    }

    public static <T> Resource<T> loading(){
        return  new Resource<>(LoadState.LOADING,null, null);

    }

}
