/*
 * Hand-wires the document details fragment and the missing-credentials sheet: each inject method
 * casts the implementing object to ProviderFragmentComponent, reaches the singleton-level bindings
 * through it, and sets the fragment's fields through the members-injector helpers. Each fragment
 * receives an anonymous factory rather than a ready view model, so the view model is built only
 * when the fragment calls create with its runtime argument. The document view model's use cases
 * are constructed anew on every create call over the shared caches and repositories. The interface
 * works only when mixed into ProviderFragmentComponent, because any other implementer fails the
 * cast.
 */
package com.syverix.provider.di;

import com.syverix.coredomain.model.documents.DocumentsListType;
import com.syverix.coredomain.model.shift.MissingCredentials;
import com.syverix.credentialing.documents.details.DocumentDetailsFragment;
import com.syverix.credentialing.documents.details.DocumentDetailsFragment_GeneratedInjector;
import com.syverix.credentialing.documents.details.DocumentDetailsFragment_MembersInjector;
import com.syverix.credentialing.documents.details.DocumentDetailsViewModel;
import com.syverix.credentialing.documents.details.DocumentDetailsViewModel_Factory;
import com.syverix.credentialing.domain.usecase.documents.DownloadDocumentUseCase;
import com.syverix.credentialing.domain.usecase.documents.GetDocumentDetailsUseCase;
import com.syverix.credentialing.domain.usecase.documents.UploadDocumentsUseCase;
import com.syverix.credentialing.shiftdetails.MissingCredentialsFragment;
import com.syverix.credentialing.shiftdetails.MissingCredentialsFragment_GeneratedInjector;
import com.syverix.credentialing.shiftdetails.MissingCredentialsFragment_MembersInjector;
import com.syverix.credentialing.shiftdetails.MissingCredentialsViewModel;
import com.syverix.credentialing.shiftdetails.MissingCredentialsViewModel_Factory;

/**
 * The document details screen's and the shift-detail missing-credentials sheet's fragment injectors,
 * implemented once for {@link ProviderFragmentComponent}; in Java because both fragments are internal to Kotlin.
 */
public interface CredentialingDetailsFragmentInjectors
        extends DocumentDetailsFragment_GeneratedInjector, MissingCredentialsFragment_GeneratedInjector {

    @Override
    default void inject(DocumentDetailsFragment fragment) {
        // A default method can reach the component only through this cast, which throws
        // ClassCastException if a class other than ProviderFragmentComponent implements the
        // interface.
        ProviderFragmentComponent component = (ProviderFragmentComponent) this;
        // The anonymous factory below captures this local, so each later create call reuses the
        // same bindings object instead of looking it up again.
        CredentialingBindings credentialing = component.getSingletonComponent().getCredentialing();
        DocumentDetailsFragment_MembersInjector.setAnalyticsManager(fragment, credentialing.getAnalyticsManager());
        DocumentDetailsFragment_MembersInjector.setWebViewNavigation(fragment, component.getWebViewNavigationController());
        // Construction is deferred: arg is the list type the fragment supplies at create time, and
        // every call returns a new view model.
        DocumentDetailsFragment_MembersInjector.setViewModelFactory(fragment, new DocumentDetailsViewModel.Factory() {
            @Override
            public DocumentDetailsViewModel create(DocumentsListType arg) {
                // The get-details and upload use cases are built over the same documents cache and
                // repository instances, and the arguments must stay in the order
                // DocumentDetailsViewModel_Factory.newInstance declares.
                return DocumentDetailsViewModel_Factory.newInstance(
                        arg, credentialing.getDispatcherProvider(), credentialing.getToastBroadcastSource(), credentialing.getAnalyticsManager(),
                        new GetDocumentDetailsUseCase(credentialing.getDocumentsCache(), credentialing.getUserDocumentsRepository()),
                        new UploadDocumentsUseCase(credentialing.getDocumentsCache(), credentialing.getUserDocumentsRepository(),
                                credentialing.getRefreshCredentialsSectionsUseCase()),
                        new DownloadDocumentUseCase(credentialing.getUserDocumentsRepository()),
                        credentialing.getClearCredentialingModuleCacheUseCase(), credentialing.getCredentialsCache());
            }
        });
    }

    @Override
    default void inject(MissingCredentialsFragment fragment) {
        ProviderFragmentComponent component = (ProviderFragmentComponent) this;
        // Captured by the factory below, so create reads the singleton's bindings at call time.
        ProviderSingletonComponent app = component.getSingletonComponent();
        MissingCredentialsFragment_MembersInjector.setLocalEventBroadcastSource(fragment, app.getLocalEventBroadcastSource());
        // The onboarding navigation controller comes from the activity component, not the
        // singleton, so it belongs to the activity hosting this sheet.
        MissingCredentialsFragment_MembersInjector.setOnboardingNavigationController(
                fragment, component.getActivityComponent().getOnboardingNavigationController());
        MissingCredentialsFragment_MembersInjector.setViewModelFactory(fragment, new MissingCredentialsViewModel.Factory() {
            @Override
            public MissingCredentialsViewModel create(MissingCredentials arg) {
                // The skill and state use cases come from LicensureW9Bindings getters that build a
                // new instance on each read. The local event source is the same singleton getter
                // used for the fragment's field above, while toast source, dispatcher and
                // analytics come from the credentialing bindings.
                return MissingCredentialsViewModel_Factory.newInstance(
                        arg, app.getLicensureW9().getAddUserSkillUseCase(), app.getLicensureW9().getAddUserStateUseCase(),
                        app.getCredentialing().getToastBroadcastSource(), app.getLocalEventBroadcastSource(),
                        app.getCredentialing().getDispatcherProvider(), app.getCredentialing().getAnalyticsManager());
            }
        });
    }
}
