/*
 * Gives the emergency-contact, text-message and password fragments their injection bodies as
 * default methods, which the fragment component inherits by listing this interface. Each body that
 * sets a field takes the singleton component through the fragment component and reads its shared
 * toast source or analytics manager. Four screens take nothing here and their bodies are empty.
 * The add-contact screen has its toast source set on the field itself; the others go through their
 * generated members injectors.
 */
package com.syverix.provider.di;

import com.syverix.profile.options.emergencycontacts.add.AddEmergencyContactFragment;
import com.syverix.profile.options.emergencycontacts.add.AddEmergencyContactFragment_GeneratedInjector;
import com.syverix.profile.options.emergencycontacts.detail.EmergencyContactDetailFragment;
import com.syverix.profile.options.emergencycontacts.detail.EmergencyContactDetailFragment_GeneratedInjector;
import com.syverix.profile.options.emergencycontacts.edit.EditEmergencyContactFragment;
import com.syverix.profile.options.emergencycontacts.edit.EditEmergencyContactFragment_GeneratedInjector;
import com.syverix.profile.options.emergencycontacts.edit.EditEmergencyContactFragment_MembersInjector;
import com.syverix.profile.options.emergencycontacts.list.EmergencyContactsFragment;
import com.syverix.profile.options.emergencycontacts.list.EmergencyContactsFragment_GeneratedInjector;
import com.syverix.profile.options.notifications.EnableTextMessagesConfirmationFragment;
import com.syverix.profile.options.notifications.EnableTextMessagesConfirmationFragment_GeneratedInjector;
import com.syverix.profile.options.notifications.EnableTextMessagesConfirmationFragment_MembersInjector;
import com.syverix.profile.options.notifications.EnableTextMessagesFragment;
import com.syverix.profile.options.notifications.EnableTextMessagesFragment_GeneratedInjector;
import com.syverix.profile.options.password.ChangePasswordConfirmationFragment;
import com.syverix.profile.options.password.ChangePasswordConfirmationFragment_GeneratedInjector;
import com.syverix.profile.options.password.ChangePasswordConfirmationFragment_MembersInjector;
import com.syverix.profile.options.password.ChangePasswordFragment;
import com.syverix.profile.options.password.ChangePasswordFragment_GeneratedInjector;

/**
 * The profile option screens' fragment injectors (emergency contacts, text messages, change
 * password), implemented once for {@link ProviderFragmentComponent}; in Java because several of the
 * fragments are internal to Kotlin. Their view models come from {@link ProfileOptionsViewModelBindings}.
 */
public interface ProfileOptionsFragmentInjectors
        extends EmergencyContactsFragment_GeneratedInjector, EmergencyContactDetailFragment_GeneratedInjector,
        EditEmergencyContactFragment_GeneratedInjector, AddEmergencyContactFragment_GeneratedInjector,
        EnableTextMessagesFragment_GeneratedInjector, EnableTextMessagesConfirmationFragment_GeneratedInjector,
        ChangePasswordFragment_GeneratedInjector, ChangePasswordConfirmationFragment_GeneratedInjector {

    /**
     * A private interface method, which needs Java 9 or later; the cast holds only when the
     * implementer is the fragment component, otherwise it throws ClassCastException.
     */
    private ProviderSingletonComponent app() {
        return ((ProviderFragmentComponent) this).getSingletonComponent();
    }

    /**
     * The list screen takes nothing here.
     */
    @Override
    default void injectEmergencyContactsFragment(EmergencyContactsFragment fragment) {
    }

    /**
     * The detail screen takes nothing here.
     */
    @Override
    default void injectEmergencyContactDetailFragment(EmergencyContactDetailFragment fragment) {
    }

    /**
     * Only the toast source is set for editing a contact.
     */
    @Override
    default void injectEditEmergencyContactFragment(EditEmergencyContactFragment fragment) {
        EditEmergencyContactFragment_MembersInjector.injectToastBroadcastSource(fragment, app().getToastBroadcastSource());
    }

    @Override
    default void injectAddEmergencyContactFragment(AddEmergencyContactFragment fragment) {
        // Set straight on the field, with no members injector involved.
        fragment.toastBroadcastSource = app().getToastBroadcastSource();
    }

    /**
     * The text-message screen takes nothing here.
     */
    @Override
    default void injectEnableTextMessagesFragment(EnableTextMessagesFragment fragment) {
    }

    /**
     * The confirmation screen gets only the toast source.
     */
    @Override
    default void injectEnableTextMessagesConfirmationFragment(EnableTextMessagesConfirmationFragment fragment) {
        EnableTextMessagesConfirmationFragment_MembersInjector.injectToastBroadcastSource(fragment, app().getToastBroadcastSource());
    }

    /**
     * The change-password screen takes nothing here.
     */
    @Override
    default void injectChangePasswordFragment(ChangePasswordFragment fragment) {
    }

    /**
     * Named injectFragment by its contract; only the analytics manager is set.
     */
    @Override
    default void injectFragment(ChangePasswordConfirmationFragment fragment) {
        ChangePasswordConfirmationFragment_MembersInjector.injectAnalyticsManager(fragment, app().getAnalyticsManager());
    }
}
