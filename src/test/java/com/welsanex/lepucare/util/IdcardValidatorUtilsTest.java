package com.welsanex.lepucare.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The real-name check (J14): an ID number passes only with its check code and a real, past birth date. */
@RunWith(RobolectricTestRunner.class)
public class IdcardValidatorUtilsTest {

    @Test
    public void checkCodeAndBirthDateDecide() {
        assertTrue(IdcardValidatorUtils.isValidIdNumber("11010519491231002X"));
        assertTrue(IdcardValidatorUtils.isValidIdNumber("11010519491231002x"));
        assertEquals("1949-12-31", IdcardValidatorUtils.getBirthdayFromId("11010519491231002X"));
        assertTrue(IdcardValidatorUtils.isValidIdNumber("110105200002290013"));

        assertFalse("wrong check code", IdcardValidatorUtils.isValidIdNumber("110105194912310021"));
        assertFalse("29 Feb of a common year", IdcardValidatorUtils.isValidIdNumber("440304199002291230"));
        assertFalse("born in the future", IdcardValidatorUtils.isValidIdNumber("11010520300101001X"));
        assertFalse("15-digit old format", IdcardValidatorUtils.isValidIdNumber("110105491231002"));
        assertEquals("", IdcardValidatorUtils.getBirthdayFromId("440304199002291230"));
    }
}
