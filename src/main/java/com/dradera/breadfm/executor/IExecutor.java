/*
 * Generic contract for a staged task whose result of type T, or an exception, reaches one of two
 * callbacks.
 */
package com.dradera.breadfm.executor;

/**
 * A task in steps whose outcome is a T: execute() starts it, onPrepare() comes first, then one of
 * onExecuteSuccess / onExecuteFail.
 */
public interface IExecutor<T> {

    void execute();

    void onPrepare();

    void onExecuteSuccess(T t);

    void onExecuteFail(Exception e);
}
