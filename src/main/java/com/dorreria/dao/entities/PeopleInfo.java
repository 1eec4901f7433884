package com.dorreria.dao.entities;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * A user of the till, written by the till's own program; removed is 0 for an active user.
 */
@Entity
public class PeopleInfo {
    @Id
    private String id;
    private String name;
    private String apppassword;
    /**
     * A user with removed 1 is not found by password, as PeopleServiceTest checks.
     */
    private int removed;

    /**
     * No-argument constructor, needed by JPA to build entities by reflection.
     */
    protected PeopleInfo() {
    }

    public PeopleInfo(String id, String name, String apppassword, int removed) {
        this.id = id;
        this.name = name;
        this.apppassword = apppassword;
        this.removed = removed;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
