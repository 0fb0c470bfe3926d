/*
 * Builds the credentialing feature's object graph by hand from ProviderSingletonComponent:
 * Retrofit APIs, mappers, repositories, caches, use cases and view model factories. APIs,
 * repositories, mappers and caches are lazy, so each exists once per bindings object and is
 * created on first read. Use cases are getters rebuilt on every read, yet every one wraps those
 * shared lazy repositories and caches. View models come from the three factory objects, which take
 * the screen's argument, or from the three functions. Each call makes a new view model, so
 * anything shared between screens passes through the lazy caches and repositories.
 */
package com.syverix.provider.di

import com.syverix.analytics.AnalyticsManager
import com.syverix.analytics.usecase.SendOnboardingActionAnalyticsEventUseCase
import com.syverix.coredata.repository.account.AccountRefresher
import com.syverix.coredomain.model.credentials.CredentialsSectionType
import com.syverix.coredomain.model.credentials.RequirementCheckCredentialType
import com.syverix.credentialing.data.api.CoreCredentialsApi
import com.syverix.credentialing.data.api.CredentialsApi
import com.syverix.credentialing.data.di.CredentialingDataModule_Companion_ProvideCoreCredentialsApiFactory
import com.syverix.credentialing.data.di.CredentialingDataModule_Companion_ProvideCredentialsApiFactory
import com.syverix.credentialing.data.mapper.credentials.CredentialActionMapper_Factory
import com.syverix.credentialing.data.mapper.credentials.CredentialActionTypeMapper_Factory
import com.syverix.credentialing.data.mapper.credentials.CredentialSectionMapper_Factory
import com.syverix.credentialing.data.mapper.credentials.CredentialStatusMapper_Factory
import com.syverix.credentialing.data.mapper.credentials.CredentialStatusTypeMapper_Factory
import com.syverix.credentialing.data.mapper.credentials.CredentialTypeMapper_Factory
import com.syverix.credentialing.data.mapper.credentials.CredentialsSectionItemMapper_Factory
import com.syverix.credentialing.data.mapper.credentials.CredentialsSectionTypeMapper_Factory
import com.syverix.credentialing.data.mapper.credentials.RequirementCheckCredentialMapper_Factory
import com.syverix.credentialing.data.mapper.w9.W9Mapper_Factory
import com.syverix.credentialing.data.repository.CredentialsSectionRepositoryImpl_Factory
import com.syverix.credentialing.data.repository.MiscCredentialsRepositoryImpl_Factory
import com.syverix.credentialing.domain.repository.CredentialsSectionRepository
import com.syverix.credentialing.domain.repository.MiscCredentialsRepository
import com.syverix.credentialing.domain.usecase.ClearCredentialingModuleCacheUseCaseImpl_Factory
import com.syverix.credentialing.domain.usecase.credentials.CredentialsCache
import com.syverix.credentialing.domain.usecase.credentials.CredentialsCache_Factory
import com.syverix.credentialing.domain.usecase.credentials.GetCredentialsSectionByTypeUseCase
import com.syverix.credentialing.domain.usecase.credentials.GetCredentialsSectionByTypeUseCase_Factory
import com.syverix.credentialing.domain.usecase.credentials.GetCredentialsSectionsUseCase_Factory
import com.syverix.credentialing.domain.usecase.credentials.RefreshCredentialsSectionsUseCaseImpl_Factory
import com.syverix.credentialing.domain.usecase.documents.DocumentsCache
import com.syverix.credentialing.domain.usecase.licensure.LicensuresCache
import com.syverix.credentialing.domain.usecase.misc.GetRequirementCheckCredentialUseCase
import com.syverix.credentialing.domain.usecase.misc.GetRequirementCheckCredentialUseCase_Factory
import com.syverix.credentialing.domain.usecase.misc.MiscCredentialsCache
import com.syverix.credentialing.domain.usecase.misc.MiscCredentialsCache_Factory
import com.syverix.credentialing.domain.usecase.misc.RequestCredentialByUrlUseCase_Factory
import com.syverix.credentialing.domain.usecase.misc.SubmitHepBStatusUseCase_Factory
import com.syverix.credentialing.domain.usecase.oai.OaiCache
import com.syverix.coredomain.model.documents.DocumentsListType
import com.syverix.coredomain.repository.FileRepository
import com.syverix.credentialing.data.mapper.documents.DocumentCredentialMapper_Factory
import com.syverix.credentialing.data.mapper.documents.DocumentDefinitionMapper_Factory
import com.syverix.credentialing.data.mapper.documents.DocumentDetailsMapper_Factory
import com.syverix.credentialing.data.mapper.documents.DocumentPageMapper_Factory
import com.syverix.credentialing.data.mapper.documents.DocumentVersionMapper_Factory
import com.syverix.credentialing.data.mapper.documents.DocumentsListMapper_Factory
import com.syverix.credentialing.data.mapper.oai.FilesMultipartMapper_Factory
import com.syverix.credentialing.data.repository.UserDocumentsRepositoryImpl_Factory
import com.syverix.credentialing.documents.list.DocumentsListViewModel
import com.syverix.credentialing.documents.list.DocumentsListViewModel_Factory
import com.syverix.credentialing.domain.repository.UserDocumentsRepository
import com.syverix.credentialing.domain.usecase.documents.GetDocumentsListUseCase_Factory
import com.syverix.provider.data.repository.file.FileProviderFileRepository
import com.syverix.credentialing.data.mapper.oai.OAIPolicyMapper_Factory
import com.syverix.credentialing.data.repository.UserOAIRepositoryImpl_Factory
import com.syverix.credentialing.domain.repository.UserOAIRepository
import com.syverix.credentialing.domain.usecase.oai.GetOAIPolicyUseCase_Factory
import com.syverix.credentialing.domain.usecase.oai.GetOAISKPolicyTextUseCase_Factory
import com.syverix.credentialing.domain.usecase.oai.SendOaiEmailToUserUseCase_Factory
import com.syverix.credentialing.domain.usecase.oai.SubmitSKPolicyOAIUseCase_Factory
import com.syverix.credentialing.oai.OAILoadingViewModel
import com.syverix.credentialing.oai.OAILoadingViewModel_Factory
import com.syverix.credentialing.oai.OAISKPolicyViewModel
import com.syverix.credentialing.oai.OAISKPolicyViewModel_Factory
import com.syverix.credentialing.hepb.HepBViewModel
import com.syverix.credentialing.hepb.HepBViewModel_Factory
import com.syverix.credentialing.list.CredentialsListViewModel
import com.syverix.credentialing.list.CredentialsListViewModel_Factory
import com.syverix.credentialing.requirementcheck.RequirementCheckViewModel
import com.syverix.credentialing.requirementcheck.RequirementCheckViewModel_Factory
import com.syverix.credentialing.requirementcheck.mapper.PlatformSafetyFeeTextMapper_Factory
import com.syverix.experimentation.domain.Experimentation
import com.syverix.foundation.coroutines.DispatcherProvider
import com.syverix.foundation.strings.StringsResource
import com.syverix.toast.ToastBroadcastSource

/**
 * The credentialing feature's app-wide bindings (held once by [ProviderSingletonComponent]), with
 * the app's shared services it uses (dispatchers, analytics, experiments, toasts).
 */
class CredentialingBindings(private val app: ProviderSingletonComponent) {

    // --- Shared services ---
    val dispatcherProvider: DispatcherProvider get() = app.dispatcherProvider
    /**
     * These getters forward to the app component on each read, so this class keeps no instance of
     * its own.
     */
    val experimentation: Experimentation get() = app.experimentation
    val analyticsManager: AnalyticsManager get() = app.analyticsManager
    val stringsResource: StringsResource get() = app.stringsResource
    val toastBroadcastSource: ToastBroadcastSource get() = app.toastBroadcastSource
    /**
     * Comes from the shell bindings. The misc, documents and OAI repositories each receive it.
     */
    val accountRefresher: AccountRefresher get() = app.shell.accountRefresher

    // --- APIs and repositories ---
    internal val coreCredentialsApi: CoreCredentialsApi by lazy {
        // Both APIs are made from the app's single retrofit on first read, and each repository
        // below reuses them.
        CredentialingDataModule_Companion_ProvideCoreCredentialsApiFactory.provideCoreCredentialsApi(app.retrofit)
    }
    internal val credentialsApi: CredentialsApi by lazy {
        CredentialingDataModule_Companion_ProvideCredentialsApiFactory.provideCredentialsApi(app.retrofit)
    }
    /**
     * Reused by the section-item, requirement-check, documents-list and document-credential
     * mappers.
     */
    private val credentialTypeMapper by lazy { CredentialTypeMapper_Factory.createCredentialTypeMapper() }
    /**
     * The status mapper wraps its own status-type mapper and is also reused by the
     * document-version and OAI policy mappers.
     */
    private val credentialStatusMapper by lazy { CredentialStatusMapper_Factory.createCredentialStatusMapper(CredentialStatusTypeMapper_Factory.createCredentialStatusTypeMapper()) }
    val credentialsSectionRepository: CredentialsSectionRepository by lazy {
        // Mapping nests here: the section mapper gets a section-type mapper and an item mapper,
        // and the item mapper gets the shared type and status mappers.
        CredentialsSectionRepositoryImpl_Factory.newInstance(
            coreCredentialsApi,
            CredentialSectionMapper_Factory.createCredentialSectionMapper(
                CredentialsSectionTypeMapper_Factory.createCredentialsSectionTypeMapper(),
                CredentialsSectionItemMapper_Factory.createCredentialsSectionItemMapper(credentialTypeMapper, credentialStatusMapper)
            )
        )
    }
    val miscCredentialsRepository: MiscCredentialsRepository by lazy {
        // Uses both APIs and the account refresher. It also gets a W9Mapper and a
        // requirement-check mapper built from the shared mappers plus a new action mapper.
        MiscCredentialsRepositoryImpl_Factory.newInstance(
            coreCredentialsApi, credentialsApi, accountRefresher, W9Mapper_Factory.newInstance(),
            RequirementCheckCredentialMapper_Factory.createRequirementCheckCredentialMapper(
                credentialTypeMapper, credentialStatusMapper,
                CredentialActionMapper_Factory.createCredentialActionMapper(CredentialActionTypeMapper_Factory.createCredentialActionTypeMapper())
            )
        )
    }

    /**
     * Built from the app context. The documents repository uses it, and so do both
     * FilesMultipartMapper instances, one here and one in the OAI repository.
     */
    val fileRepository: FileRepository by lazy { FileProviderFileRepository(app.context) }
    val userDocumentsRepository: UserDocumentsRepository by lazy {
        // This action mapper is built locally, so it is a separate instance from the one inside
        // miscCredentialsRepository. Only the document-version mapper uses it.
        val actionMapper = CredentialActionMapper_Factory.createCredentialActionMapper(CredentialActionTypeMapper_Factory.createCredentialActionTypeMapper())
        // One definition mapper goes to both the version mapper and the details mapper.
        val definitionMapper = DocumentDefinitionMapper_Factory.createDocumentDefinitionMapper()
        // Arguments are positional in the factory's order: file repository, both APIs, refresher,
        // multipart mapper, list mapper, details mapper.
        UserDocumentsRepositoryImpl_Factory.newInstance(
            fileRepository, coreCredentialsApi, credentialsApi, accountRefresher, FilesMultipartMapper_Factory.newInstance(fileRepository),
            DocumentsListMapper_Factory.createDocumentsListMapper(
                credentialTypeMapper, DocumentCredentialMapper_Factory.createDocumentCredentialMapper(credentialTypeMapper, credentialStatusMapper)
            ),
            DocumentDetailsMapper_Factory.createDocumentDetailsMapper(
                DocumentVersionMapper_Factory.createDocumentVersionMapper(
                    DocumentPageMapper_Factory.createDocumentPageMapper(), credentialStatusMapper, actionMapper, definitionMapper
                ),
                definitionMapper
            )
        )
    }

    val userOAIRepository: UserOAIRepository by lazy {
        // Takes app.accountApi alongside credentialsApi. Its policy mapper gets a new page mapper
        // but shares the status mapper.
        UserOAIRepositoryImpl_Factory.newInstance(
            credentialsApi, accountRefresher, app.accountApi,
            OAIPolicyMapper_Factory.newInstance(DocumentPageMapper_Factory.createDocumentPageMapper(), credentialStatusMapper),
            FilesMultipartMapper_Factory.newInstance(fileRepository)
        )
    }

    // --- Caches and use cases ---
    val credentialsCache: CredentialsCache by lazy { CredentialsCache_Factory.newCredentialsCache() }
    /**
     * The caches are lazy, so every use case and view model built here shares them for as long as
     * this bindings object lives.
     */
    val miscCredentialsCache: MiscCredentialsCache by lazy { MiscCredentialsCache_Factory.newInstance() }
    val documentsCache: DocumentsCache by lazy { DocumentsCache() }
    val licensuresCache: LicensuresCache by lazy { LicensuresCache() }
    val oaiCache: OaiCache by lazy { OaiCache() }

    /**
     * Each read builds a new by-type use case that wraps a new all-sections use case. Both sit
     * over the shared credentialsCache and section repository.
     */
    val getCredentialsSectionByTypeUseCase: GetCredentialsSectionByTypeUseCase
        get() = GetCredentialsSectionByTypeUseCase_Factory.newGetCredentialsSectionByTypeUseCase(
            GetCredentialsSectionsUseCase_Factory.newGetCredentialsSectionsUseCase(credentialsCache, credentialsSectionRepository)
        )
    /**
     * The request-by-URL, OAI submit and HepB submit use cases all receive this refresh use case.
     * Through it they reach the same credentialsCache as the section getters.
     */
    val refreshCredentialsSectionsUseCase
        get() = RefreshCredentialsSectionsUseCaseImpl_Factory.newRefreshCredentialsSectionsUseCaseImpl(credentialsCache, credentialsSectionRepository)
    /**
     * Reads go through miscCredentialsCache. HepB submission receives this use case along with
     * that same cache.
     */
    val getRequirementCheckCredentialUseCase: GetRequirementCheckCredentialUseCase
        get() = GetRequirementCheckCredentialUseCase_Factory.newInstance(miscCredentialsCache, miscCredentialsRepository)
    /**
     * Built from the documents, licensures, misc and OAI caches. credentialsCache is not among
     * them, though two view models below receive it directly.
     */
    val clearCredentialingModuleCacheUseCase
        get() = ClearCredentialingModuleCacheUseCaseImpl_Factory.newClearCredentialingModuleCacheUseCaseImpl(
            documentsCache, licensuresCache, miscCredentialsCache, oaiCache
        )

    // --- View models ---
    val credentialsListViewModelFactory = object : CredentialsListViewModel.Factory {
        // The factory object is created once with this class. Each create call builds a new view
        // model for the given section type, with a new use-case chain.
        override fun create(arg: CredentialsSectionType): CredentialsListViewModel =
            CredentialsListViewModel_Factory.newInstance(arg, dispatcherProvider, analyticsManager, getCredentialsSectionByTypeUseCase)
    }

    val requirementCheckViewModelFactory = object : RequirementCheckViewModel.Factory {
        // Each call also builds a new RequestCredentialByUrlUseCase and a new
        // PlatformSafetyFeeTextMapper. The view model gets credentialsCache directly, as well as
        // indirectly through the refresh use case.
        override fun create(arg: RequirementCheckCredentialType): RequirementCheckViewModel =
            RequirementCheckViewModel_Factory.newInstance(
                arg, dispatcherProvider, analyticsManager, getRequirementCheckCredentialUseCase,
                RequestCredentialByUrlUseCase_Factory.newInstance(miscCredentialsRepository, miscCredentialsCache, refreshCredentialsSectionsUseCase),
                clearCredentialingModuleCacheUseCase, credentialsCache, app.accountRepository,
                PlatformSafetyFeeTextMapper_Factory.newInstance()
            )
    }

    val documentsListViewModelFactory = object : DocumentsListViewModel.Factory {
        // Builds its own onboarding analytics use case from analyticsManager. It also builds a
        // documents-list use case over documentsCache and the documents repository.
        override fun create(arg: DocumentsListType): DocumentsListViewModel =
            DocumentsListViewModel_Factory.newInstance(
                arg, dispatcherProvider, analyticsManager, SendOnboardingActionAnalyticsEventUseCase(analyticsManager),
                GetDocumentsListUseCase_Factory.newGetDocumentsListUseCase(documentsCache, userDocumentsRepository),
                clearCredentialingModuleCacheUseCase, credentialsCache
            )
    }

    /**
     * Each call makes a new view model and policy use case. These share oaiCache and
     * userOAIRepository with oaiSKPolicyViewModel.
     */
    fun oaiLoadingViewModel(): OAILoadingViewModel =
        OAILoadingViewModel_Factory.newInstance(GetOAIPolicyUseCase_Factory.newInstance(oaiCache, userOAIRepository), dispatcherProvider)

    /**
     * Three use cases sit over the one oaiCache and userOAIRepository, and the email use case uses
     * the repository alone. Submission also receives the sections refresh use case.
     */
    fun oaiSKPolicyViewModel(): OAISKPolicyViewModel = OAISKPolicyViewModel_Factory.newInstance(
        app.accountRepository,
        GetOAIPolicyUseCase_Factory.newInstance(oaiCache, userOAIRepository),
        GetOAISKPolicyTextUseCase_Factory.newInstance(oaiCache, userOAIRepository),
        SubmitSKPolicyOAIUseCase_Factory.newInstance(oaiCache, userOAIRepository, refreshCredentialsSectionsUseCase),
        SendOaiEmailToUserUseCase_Factory.newInstance(userOAIRepository),
        dispatcherProvider, toastBroadcastSource, analyticsManager
    )

    /**
     * HepB submission gets the misc cache, plus the requirement-check use case and repository that
     * read through it, and the sections refresh use case.
     */
    fun hepBViewModel(): HepBViewModel = HepBViewModel_Factory.newInstance(
        dispatcherProvider, toastBroadcastSource,
        SubmitHepBStatusUseCase_Factory.newInstance(miscCredentialsCache, getRequirementCheckCredentialUseCase, miscCredentialsRepository, refreshCredentialsSectionsUseCase),
        analyticsManager, SendOnboardingActionAnalyticsEventUseCase(analyticsManager)
    )
}
