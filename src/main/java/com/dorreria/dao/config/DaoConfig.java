/*
 * Base for typed DAOs, built around one static Hibernate Session that every subclass and instance
 * shares and that is opened when the class loads. Each operation first reopens the session if it
 * was closed, then calls it. Subclasses supply the entity class through classType, which list and
 * find use. Only remove starts and commits a transaction of its own. save, update, persist and
 * merge only hand the object to the session, and flush pushes the pending SQL.
 */
package com.dorreria.dao.config;

import java.util.List;

import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

public abstract class DaoConfig<T> {
    /**
     * Static, so close() on any DAO closes the session for all of them, and their next call opens
     * a fresh one.
     */
    protected static Session s;

    static {
        s = HibernateUtils.getSession();
    }

    protected abstract Class<T> classType();

    /**
     * Replaces the session only when it exists and is closed. A null session is left null.
     */
    protected void openSession() {
        if (s != null) {
            if (!s.isOpen()) {
                s = HibernateUtils.getSession();
            }
        }
    }

    public Session getCurrentSession() {
        if (!s.isOpen()) {
            openSession();
        }
        return s;
    }

    public void close() {
        if (s != null) {
            s.close();
        }
    }

    public List<T> list() {
        if (!s.isOpen()) {
            openSession();
        }
        // The HQL uses the fully qualified name, for example "from
        // com.dorreria.dao.entities.PeopleInfo".
        Query query = s.createQuery("from " + classType().getName());
        return query.list();
    }

    public T find(Object _id) {
        if (!s.isOpen()) {
            openSession();
        }
        // Clearing detaches every entity in the shared session, so the lookup reads from the
        // database rather than the first-level cache. Unflushed changes to other entities are
        // dropped with it.
        s.clear();
        return s.find(classType(), _id);
    }

    public void save(Object o) {
        if (!s.isOpen()) {
            openSession();
        }
        if (o != null) {
            s.save(o);
        }
    }

    public void update(Object o) {
        if (!s.isOpen()) {
            openSession();
        }
        if (o != null) {
            // Clearing first means no other instance with the same id is attached, which would
            // otherwise make update throw.
            s.clear();
            s.update(o);
        }
    }

    public void remove(Object o) {
        if (!s.isOpen()) {
            openSession();
        }
        if (o != null) {
            Transaction tx = null;
            try {
                // Only remove runs inside its own transaction; on failure it rolls back and the
                // exception is thrown on to the caller.
                tx = s.beginTransaction();
                s.remove(o);
                tx.commit();
            } catch (Exception e) {
                if (tx != null) {
                    tx.rollback();
                }
                throw e;
            }
        }
    }

    public void removeById(Object _id) {
        // find clears the session before loading. An id with no row makes this a no-op.
        T o = find(_id);
        if (o != null) {
            remove(o);
        }
    }

    public void persist(Object o) {
        if (!s.isOpen()) {
            openSession();
        }
        if (o != null) {
            s.persist(o);
        }
    }

    public T merge(Object o) {
        if (!s.isOpen()) {
            openSession();
        }
        if (o != null) {
           // Returns the session's managed copy, not the argument. A null argument returns null.
           return (T) s.merge(o);
        }
        return null;
    }

    public void flush() {
        if (s != null) {
            s.flush();
        }
    }

    public void clear() {
        if (s != null) {
            s.clear();
        }
    }
}
