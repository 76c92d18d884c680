// Stand-in for the maker's com.enjoy.xbase qk request layer: a request's callbacks.
package com.enjoy.xbase.qk.impi;

import com.enjoy.xbase.qk.bean.ERR;

/** T is the type that the answer's JSON is parsed into (the type argument the caller writes). */
public interface RequestBack<T> {
    void onStart();

    void onSuccess(T t);

    /** No usable answer: no connection, an HTTP error or a body that does not parse. */
    void onFailed(ERR err);
}
