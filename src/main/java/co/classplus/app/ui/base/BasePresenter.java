package co.classplus.app.ui.base;

import android.os.Bundle;

import base.MvpPresenter;
import base.MvpView;
import co.classplus.app.data.network.retrofit.RetrofitException;
import co.classplus.app.utils.AppConstants;
import data.DataManager;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.Unit;
import scheduler.SchedulerProvider;

/**
 * Base of the presenters: holds the data manager, schedulers and subscriptions, the attached view,
 * and turns a failed call into a message with a retry that comes back to retryApiCall with the
 * same bundle and tag.
 */
public class BasePresenter<V extends MvpView> implements MvpPresenter<V> {

    private final DataManager dataManager;
    private final SchedulerProvider schedulerProvider;
    private final CompositeDisposable compositeDisposable;
    private V mvpView;

    public BasePresenter(DataManager dataManager, SchedulerProvider schedulerProvider,
                         CompositeDisposable compositeDisposable) {
        this.dataManager = dataManager;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposable = compositeDisposable;
    }

    @Override
    public void onAttach(V mvpView) {
        this.mvpView = mvpView;
    }

    @Override
    public void onDetach() {
        // clear, not dispose: pending calls are dropped, yet the same container accepts new ones
        // after a later onAttach.
        compositeDisposable.clear();
        // Results arriving after this find no view, so callers check isViewAttached before using
        // it.
        mvpView = null;
    }

    public boolean isViewAttached() {
        return mvpView != null;
    }

    public V getMvpView() {
        return mvpView;
    }

    public DataManager getDataManager() {
        return dataManager;
    }

    public SchedulerProvider getSchedulerProvider() {
        return schedulerProvider;
    }

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    /** Whether a screen checks for cached data before it fetches; by default it just fetches. */
    @Override
    public boolean isLoadCheckRequired() {
        return false;
    }

    @Override
    public boolean hasCachedData() {
        return false;
    }

    public boolean isStudentLoggedIn() {
        // Needs both a token and the student user type; a signed-in tutor does not count.
        return dataManager.getAccessToken() != null
                && dataManager.getUserType() == AppConstants.UserType.STUDENT.getValue();
    }

    public void handleError(RetrofitException error, Bundle bundle) {
        handleError(error, bundle, null);
    }

    /** Hides loading and offers a retry of the call named by tag; a null error only hides loading. */
    public void handleError(RetrofitException error, Bundle bundle, String tag) {
        // With no view there is nothing to show, so the error is dropped.
        if (!isViewAttached()) return;
        mvpView.hideLoading();
        // Loading hides even for a null error, since this check comes after it.
        if (error == null) return;
        // The retry keeps this bundle and tag and calls back only when it is run.
        mvpView.showRetry(error.getErrorMessage(), () -> {
            retryApiCall(bundle, tag);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void retryApiCall(Bundle bundle, String tag) {
    }
}
