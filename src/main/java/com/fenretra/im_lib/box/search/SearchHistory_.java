/*
 * Describes the SearchHistory entity to ObjectBox: its stored name, its four properties, its id
 * property, how to read an object's id and which factory makes its cursors. The getters at the end
 * return the static fields. SearchDao's queries and SearchHistoryCursor's writes both take their
 * property handles and ids from here.
 */
package com.fenretra.im_lib.box.search;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class SearchHistory_ implements EntityInfo<SearchHistory> {

  /**
   * Declared before the properties because static fields are initialized in text order; each
   * Property is built with __INSTANCE, which would still be null if this line moved below them.
   */
  public final static SearchHistory_ __INSTANCE = new SearchHistory_();

  /**
   * The second number is the position in __ALL_PROPERTIES and the third is the property id that
   * the cursor writes through .id; time is position 2 but id 4, and type is position 3 but id 3,
   * so the two numbers are not interchangeable.
   */
  public static final Property<SearchHistory> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final Property<SearchHistory> content = new Property<>(__INSTANCE, 1, 2, String.class, "content");

  public static final Property<SearchHistory> time = new Property<>(__INSTANCE, 2, 4, long.class, "time");

  public static final Property<SearchHistory> type = new Property<>(__INSTANCE, 3, 3, String.class, "type");

  @SuppressWarnings("unchecked")
  public static final Property<SearchHistory>[] __ALL_PROPERTIES = new Property[]{
      id,
      content,
      time,
      type
  };

  public static final Property<SearchHistory> __ID_PROPERTY = id;

  public static final CursorFactory<SearchHistory> __CURSOR_FACTORY = new SearchHistoryCursor.Factory();

  static final SearchHistoryIdGetter __ID_GETTER = new SearchHistoryIdGetter();

  /**
   * Reads the id through the entity's getter; SearchHistoryCursor caches this instance as
   * ID_GETTER for its getId.
   */
  static final class SearchHistoryIdGetter implements IdGetter<SearchHistory> {
    @Override
    public long getId(SearchHistory object) {
      return object.getId();
    }
  }

  public static final Class<SearchHistory> __ENTITY_CLASS = SearchHistory.class;

  public static final String __DB_NAME = "SearchHistory";

  public static final int __ENTITY_ID = 9;

  public static final String __ENTITY_NAME = "SearchHistory";

  @Override
  public Class<SearchHistory> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Property<SearchHistory>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<SearchHistory> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<SearchHistory> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<SearchHistory> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }
}
