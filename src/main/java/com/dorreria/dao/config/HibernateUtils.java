/*
 * Builds the Hibernate SessionFactory from the classpath hibernate.cfg.xml, overriding the URL and
 * driver to point at an embedded Derby database in the user's home folder. getSession builds the
 * factory on first use if none exists and opens a new Session from it on each call. init builds
 * the factory eagerly.
 */
package com.dorreria.dao.config;

import java.io.File;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

public class HibernateUtils {

    private static SessionFactory sessionFactory;
    private static final String DB_URL_PROPERTY = "hibernate.connection.url";
    private static final String DB_DRIVER_CLASS_NAME = "hibernate.connection.driver_class";
    public static final String DERBY_DRIVER_EMBEDDED = "org.apache.derby.jdbc.EmbeddedDriver";
    public static final String DERBY_DRIVER_NETWORK = "org.apache.derby.jdbc.ClientDriver";


    /**
     * Each call builds a new factory and replaces any factory already built.
     */
    public static void init() {
        // For example, with home folder /home/a the URL becomes
        // jdbc:derby:/home/a/dorreria-database;create=true, and create=true makes Derby create
        // the database on first use.
        String url = "jdbc:derby:"+ new File(new File(System.getProperty("user.home")), "dorreria-database").getAbsolutePath() + ";create=true";
        configureDataSource(url, DERBY_DRIVER_EMBEDDED);
    }

    private static void configureDataSource(String dbUrl, String clazz) {
        Configuration config = new Configuration().configure();
        // The URL and driver are overridden only for a non-empty URL. Otherwise the values in the
        // configuration file apply.
        if (dbUrl != null && !dbUrl.isEmpty()) {
            config.setProperty(DB_URL_PROPERTY, dbUrl);
            config.setProperty(DB_DRIVER_CLASS_NAME, clazz);
        }
        sessionFactory = config.buildSessionFactory();
    }

    private static void build() {
        // Builds the same URL as init. It is called only from getSession, when no factory exists
        // yet.
        String url = "jdbc:derby:"+ new File(new File(System.getProperty("user.home")), "dorreria-database").getAbsolutePath() + ";create=true";
        configureDataSource(url, DERBY_DRIVER_EMBEDDED);
    }


    public static Session getSession() throws HibernateException {
        if (sessionFactory == null) {
            build();
        }
        // Each call opens a separate Session, which the caller must close.
        return sessionFactory.openSession();
    }

}
