/*
 * Base presenter that owns an interactor and forwards destroy to it; mInteractor must be assigned
 * before destroy runs.
 */
package com.evnelia.omtelolet.base;

public abstract class BasePresenter<T extends BaseInteractor> {

    protected T mInteractor;

    public void destroy() {
        mInteractor.destroy();
    }
}
