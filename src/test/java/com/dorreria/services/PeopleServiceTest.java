/*
 * Checks the user lookups: a password finds only an active user, while getUsers and findUserById
 * also return the removed one.
 */
package com.dorreria.services;

import org.junit.Test;

import static com.dorreria.FxSupport.writeUsers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class PeopleServiceTest {

    @Test
    public void findsActiveUsersOnly() {
        // writeUsers merges by id, so reruns keep the same two users.
        writeUsers();
        PeopleService service = PeopleService.getInstance();
        assertEquals("u1", service.findUserByPassWord("4321").getId());
        assertNull(service.findUserByPassWord("8765"));
        assertEquals(2, service.getUsers().size());
        assertEquals("Bob", service.findUserById("u2").getName());
    }
}
