/*
 * Supplies AccountAttendanceMapper instances that take no dependencies; get() delegates to
 * newInstance(), which builds a new mapper on each call.
 */
package com.syverix.coredata.model.account.mapper;

import dagger.internal.Factory;

public final class AccountAttendanceMapper_Factory implements Factory<AccountAttendanceMapper> {
  @Override
  public AccountAttendanceMapper get() {
    return newInstance();
  }

  public static AccountAttendanceMapper newInstance() {
    return new AccountAttendanceMapper();
  }

  /**
   * Keeps a single factory in a static field of a nested class, created when the JVM initializes
   * that class.
   */
  public static final class InstanceHolder {
    private static final AccountAttendanceMapper_Factory INSTANCE = new AccountAttendanceMapper_Factory();
  }
}
