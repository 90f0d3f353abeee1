/*
 * Injects presenters into a view by reflection and later detaches them. bindAndCreatePresenter
 * finds the view's fields annotated with InjectPresenter, creates each presenter, attaches it to
 * the view, writes it into the field and records it in a list. unbindPresenter walks that list and
 * detaches each presenter, so it only affects presenters bound earlier.
 */
package com.sellano.common_sdk.proxy;

import com.socks.library.KLog;
import com.sellano.common_sdk.base.BasePresenter;
import com.sellano.common_sdk.base.BaseView;
import com.sellano.common_sdk.inject.InjectPresenter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class MvpProxyImpl<V extends BaseView> implements IMvpProxy {

    private V mView;
    /**
     * Holds the presenters created by binding, in the order their fields were found.
     */
    private List<BasePresenter> mPresenters;

    public MvpProxyImpl(V mView) {
        this.mView = mView;
        mPresenters = new ArrayList<BasePresenter>();
    }

    @Override
    public void bindAndCreatePresenter() {
        // With a null view nothing is bound, so a later unbind detaches nothing.
        if (null != mView) {
            // Only fields declared on the view's runtime class are scanned; annotated fields
            // inherited from a superclass are not injected.
            Field[] fields = mView.getClass().getDeclaredFields();
            for (Field f : fields) {
                InjectPresenter mInjectPresenter = f.getAnnotation(InjectPresenter.class);
                if (null != mInjectPresenter) {
                    // The field type must be BasePresenter or a subtype; any other annotated type
                    // aborts binding below.
                    if (BasePresenter.class.isAssignableFrom(f.getType())) {
                        try {
                            BasePresenter presenter;
                            // Needs an accessible no-arg constructor; if creation fails the error is
                            // logged and binding stops with a RuntimeException.
                            presenter = (BasePresenter) f.getType().newInstance();
                            // The presenter is attached before it is stored, so the view's field
                            // never holds an unattached presenter.
                            presenter.attach(mView);
                            // Needed so private annotated fields can be written.
                            f.setAccessible(true);
                            f.set(mView, presenter);
                            // Recorded so unbindPresenter can detach it.
                            mPresenters.add(presenter);
                        } catch (InstantiationException e) {
                            KLog.d("error:InstantiationException:::::" + e.getMessage());
                            throw new RuntimeException(e);
                        } catch (IllegalAccessException e) {
                            KLog.d("error:IllegalAccessException:::::" + e.getMessage());
                            throw new RuntimeException(e);
                        }
                    } else {
                        // Presenters created for earlier fields stay attached and listed when this
                        // is thrown.
                        throw new RuntimeException("No support type:" + f.getType().getName());
                    }
                }
            }
        }
    }

    @Override
    public void unbindPresenter() {
        // Fields in the view keep their presenter references after detaching.
        for (BasePresenter presenter : mPresenters) {
            presenter.detach();
        }
    }

}
