package com.qh.sj_books.datebase.presenter;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import de.greenrobot.dao.AbstractDao;

/**
 * Robolectric gives every test a new application and database, while the presenters below keep
 * their DAOs in static fields: this forgets the previous test's DAOs, so that they are fetched
 * again from the new session.
 */
public final class PresenterCaches {

    private PresenterCaches() {
    }

    public static void reset() throws IllegalAccessException {
        Class<?>[] cached = {DBBoiler.class, DBClingage.class, DBCommand.class, DBCommandPhoto.class,
                DBJobBooks.class, DBMonthlyClingageInsoection.class, DBTrainInspection.class};
        for (Class<?> presenter : cached) {
            for (Field field : presenter.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())
                        && AbstractDao.class.isAssignableFrom(field.getType())) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
    }
}
