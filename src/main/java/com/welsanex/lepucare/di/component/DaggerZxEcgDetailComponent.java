/*
 * Wires the ZxEcgDetail screen: a builder takes AppComponent and the view, and each activity
 * injection builds a new model from the repository manager, wraps it with the view in a new
 * presenter, fills both with app-wide services, and stores the presenter in the activity. No
 * providers or caches are kept, so the component holds only its two inputs, and every presenter it
 * returns comes with its own model.
 */
package com.welsanex.lepucare.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.mvp.contract.ZxEcgDetailContract.View;
import com.welsanex.lepucare.mvp.contract.ZxEcgDetailContract;
import com.welsanex.lepucare.mvp.model.ZxEcgDetailModel;
import com.welsanex.lepucare.mvp.model.ZxEcgDetailModel_Factory;
import com.welsanex.lepucare.mvp.model.ZxEcgDetailModel_MembersInjector;
import com.welsanex.lepucare.mvp.presenter.ZxEcgDetailPresenter;
import com.welsanex.lepucare.mvp.presenter.ZxEcgDetailPresenter_Factory;
import com.welsanex.lepucare.mvp.presenter.ZxEcgDetailPresenter_MembersInjector;
import com.welsanex.lepucare.mvp.ui.activity.ZxEcgDetailActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import me.jessyan.armscomponent.commonres.app.BaseActivity_MembersInjector;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerZxEcgDetailComponent {
  public static ZxEcgDetailComponent.Builder builder() {
    return new Builder();
  }

  public static final class ZxEcgDetailComponentImpl implements ZxEcgDetailComponent {
    public final ZxEcgDetailComponentImpl zxEcgDetailComponentImpl = this;

    public final AppComponent appComponent;

    public final ZxEcgDetailContract.View view;

    private ZxEcgDetailComponentImpl(AppComponent appComponentParam,
        ZxEcgDetailContract.View viewParam) {

      this.appComponent = appComponentParam;
      this.view = viewParam;
    }

    /**
     * Each call constructs a new model; Gson and the application are then set on it by
     * injectModel.
     */
    public final ZxEcgDetailModel getZxEcgDetailModel() {
      return injectModel(ZxEcgDetailModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(appComponent.repositoryManager())));
    }

    /**
     * Calls getZxEcgDetailModel() each time, so two presenters from the same component get
     * separate models.
     */
    public final ZxEcgDetailPresenter getZxEcgDetailPresenter() {
      return injectPresenter(ZxEcgDetailPresenter_Factory.newInstance(getZxEcgDetailModel(), view));
    }

    @Override
    public void injectZxEcgDetailActivity(ZxEcgDetailActivity activity) {
      injectActivity(activity);
    }

    @CanIgnoreReturnValue
    public final ZxEcgDetailActivity injectActivity(ZxEcgDetailActivity instance) {
      // Injecting two activities with one component gives them two distinct presenters, each with
      // its own model.
      BaseActivity_MembersInjector.injectMPresenter(instance, getZxEcgDetailPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ZxEcgDetailModel injectModel(ZxEcgDetailModel instance) {
      // A null Gson or application from AppComponent throws NullPointerException here.
      ZxEcgDetailModel_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(appComponent.gson()));
      ZxEcgDetailModel_MembersInjector.injectMApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      return instance;
    }

    @CanIgnoreReturnValue
    public final ZxEcgDetailPresenter injectPresenter(ZxEcgDetailPresenter instance) {
      // Runs after the presenter's constructor has received the model and view, so these services
      // are unavailable inside that constructor.
      ZxEcgDetailPresenter_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler()));
      ZxEcgDetailPresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      ZxEcgDetailPresenter_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(appComponent.imageLoader()));
      ZxEcgDetailPresenter_MembersInjector.injectAppManager(instance, Preconditions.checkNotNullFromComponent(appComponent.appManager()));
      return instance;
    }
  }

  public static final class Builder implements ZxEcgDetailComponent.Builder {
    public ZxEcgDetailContract.View view;

    public AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder appComponent(AppComponent appComponentParam) {
      // Rejects null at once with NullPointerException instead of waiting for build().
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    @Override
    public Builder zxEcgDetailView(ZxEcgDetailContract.View viewParam) {
      this.view = Preconditions.checkNotNull(viewParam);
      return this;
    }

    @Override
    public ZxEcgDetailComponent build() {
      // Throws IllegalStateException if zxEcgDetailView or appComponent was not called; the view
      // is checked first.
      Preconditions.checkBuilderRequirement(view, ZxEcgDetailContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ZxEcgDetailComponentImpl(appComponent, view);
    }
  }
}
