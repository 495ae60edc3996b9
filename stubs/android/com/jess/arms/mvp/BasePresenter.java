// Stand-in for MVPArms' BasePresenter (com.jess.arms), written from this app's callers.
package com.jess.arms.mvp;

/**
 * A presenter holding its model and view; onDestroy destroys the model and lets both go.
 */
public class BasePresenter<M extends IModel, V extends IView> implements IPresenter {
    protected M mModel;
    protected V mRootView;

    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
    }

    @Override
    public void onDestroy() {
        if (mModel != null) {
            mModel.onDestroy();
        }
        this.mModel = null;
        this.mRootView = null;
    }
}
