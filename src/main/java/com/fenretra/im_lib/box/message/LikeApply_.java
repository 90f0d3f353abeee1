/*
 * Describes the LikeApply entity to ObjectBox. It holds the name and id the entity is stored
 * under, one Property per field with its ordinal and property id, the choice of id property, and
 * the id getter and cursor factory the store uses to read keys and build cursors. Every getter
 * returns one of these shared static values, so all callers see the same objects.
 */
package com.fenretra.im_lib.box.message;

import io.objectbox.EntityInfo;

public final class LikeApply_ implements EntityInfo<LikeApply> {

  public static final String __DB_NAME = "LikeApply";

  public static final int __ENTITY_ID = 6;

  public static final String __ENTITY_NAME = "LikeApply";

  public static final Class<LikeApply> __ENTITY_CLASS = LikeApply.class;

  public static final io.objectbox.internal.CursorFactory<LikeApply> __CURSOR_FACTORY = new LikeApplyCursor.Factory();

  static final LikeApplyIdGetter __ID_GETTER = new LikeApplyIdGetter();

  /**
   * Must be created before the Property fields below. Static fields initialize in textual order
   * and each Property receives __INSTANCE as its entity, so if this line came after them they
   * would all get null.
   */
  public static final LikeApply_ __INSTANCE = new LikeApply_();

  /**
   * The arguments are entity, ordinal, property id, type and name. The extra true marks id as the
   * id property, and each later property pairs ordinal n with property id n plus 1.
   */
  public static final io.objectbox.Property<LikeApply> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final io.objectbox.Property<LikeApply> user_id = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "user_id");

  public static final io.objectbox.Property<LikeApply> avatar = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "avatar");

  public static final io.objectbox.Property<LikeApply> nickname = new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "nickname");

  public static final io.objectbox.Property<LikeApply> remark = new io.objectbox.Property<>(__INSTANCE, 4, 5, String.class, "remark");

  public static final io.objectbox.Property<LikeApply> status = new io.objectbox.Property<>(__INSTANCE, 5, 6, String.class, "status");

  public static final io.objectbox.Property<LikeApply> auser_id = new io.objectbox.Property<>(__INSTANCE, 6, 7, String.class, "auser_id");

  public static final io.objectbox.Property<LikeApply> level = new io.objectbox.Property<>(__INSTANCE, 7, 8, String.class, "level");

  public static final io.objectbox.Property<LikeApply> label = new io.objectbox.Property<>(__INSTANCE, 8, 9, String.class, "label");

  public static final io.objectbox.Property<LikeApply> sign = new io.objectbox.Property<>(__INSTANCE, 9, 10, String.class, "sign");

  public static final io.objectbox.Property<LikeApply> showing = new io.objectbox.Property<>(__INSTANCE, 10, 11, boolean.class, "showing");

  public static final io.objectbox.Property<LikeApply> index = new io.objectbox.Property<>(__INSTANCE, 11, 12, long.class, "index");

  /**
   * Listed in ordinal order, from 0 for id through 11 for index, matching the second argument of
   * each Property above.
   */
  @SuppressWarnings("unchecked")
  public static final io.objectbox.Property<LikeApply>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
      id,
      user_id,
      avatar,
      nickname,
      remark,
      status,
      auser_id,
      level,
      label,
      sign,
      showing,
      index
  };

  public static final io.objectbox.Property<LikeApply> __ID_PROPERTY = id;

  @Override
  public io.objectbox.Property<LikeApply>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public io.objectbox.Property<LikeApply> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public io.objectbox.internal.IdGetter<LikeApply> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public io.objectbox.internal.CursorFactory<LikeApply> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  /**
   * Returns the same literal as __ENTITY_NAME and __DB_NAME, and getEntityId repeats __ENTITY_ID.
   * A rename or renumbering therefore has to change both the constant and these method bodies.
   */
  @Override
  public String getEntityName() {
    return "LikeApply";
  }

  @Override
  public int getEntityId() {
    return 6;
  }

  @Override
  public String getDbName() { return "LikeApply"; }

  @Override
  public Class<LikeApply> getEntityClass() {
    return __ENTITY_CLASS;
  }

  /**
   * Reads the key through the entity's own getId, so a null entity throws NullPointerException.
   */
  static final class LikeApplyIdGetter implements io.objectbox.internal.IdGetter<LikeApply> {
    @Override
    public long getId(LikeApply object) {
      return object.getId();
    }
  }

}
