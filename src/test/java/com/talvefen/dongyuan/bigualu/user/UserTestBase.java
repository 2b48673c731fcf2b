package com.talvefen.dongyuan.bigualu.user;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The user screens' tests: one account's phone number. */
@RunWith(RobolectricTestRunner.class)
abstract class UserTestBase {
    static final String PHONE = "13800138001";
}
