/*
 * Single shared entry point for user lookups by password, by id, or as a full list, each passed
 * straight to one PeopleInfoDao that is built with the instance.
 */
package com.dorreria.services;

import com.dorreria.dao.entities.PeopleInfo;
import com.dorreria.dao.impl.PeopleInfoDao;

import java.util.List;

public class PeopleService {
	private static PeopleService m_instance;
	private PeopleInfoDao mPeopleInfoDao;
	private PeopleService(){
		mPeopleInfoDao = new PeopleInfoDao();
	}
	
	/**
	 * Creates the instance on the first call; later calls return that same object and its DAO.
	 */
	public static PeopleService getInstance() {
		if(m_instance==null) {
			m_instance = new PeopleService();
		}
		return m_instance;
	}
	
	public PeopleInfo findUserByPassWord(String password) {
		return mPeopleInfoDao.findUserByPassWord(password);
	}
	
	public List<PeopleInfo> getUsers() {
		return mPeopleInfoDao.list();
	}
	
	public PeopleInfo findUserById(String id) {
		return mPeopleInfoDao.find(id);
	}
}
