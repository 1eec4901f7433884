/*
 * DAO for PeopleInfo entities that adds a lookup of a non-removed user by application password.
 */
package com.dorreria.dao.impl;

import com.dorreria.dao.config.DaoConfig;
import com.dorreria.dao.entities.PeopleInfo;

import java.util.List;

import org.hibernate.Query;

public class PeopleInfoDao extends DaoConfig<PeopleInfo> {

    @Override
    protected Class<PeopleInfo> classType() {
        return PeopleInfo.class;
    }

    /**
     * The password is bound as a parameter. Returns the first match when several users share the
     * password, or null when none match.
     */
    public PeopleInfo findUserByPassWord(String password){
        Query q = s.createQuery("from PeopleInfo p WHERE p.removed = 0 AND p.apppassword = :password ");
        q.setParameter("password",password);
        List<PeopleInfo> result = q.list();
        if (result!=null && result.size() > 0) {
            return result.get(0);
        }else {
            return null;
        }
    }
}
