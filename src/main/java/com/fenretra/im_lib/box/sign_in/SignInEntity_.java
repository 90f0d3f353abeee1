/*
 * Describes SignInEntity to ObjectBox: its stored name, twenty-five properties, the id property,
 * an id getter and the factory for its cursors. SignInEntityCursor copies each property's id from
 * the fields here, and Box queries take their property handles from them, so these numbers decide
 * where each field is stored. The override methods at the end return these static fields.
 */
package com.fenretra.im_lib.box.sign_in;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class SignInEntity_ implements EntityInfo<SignInEntity> {

  /**
   * Must stay above the properties: static fields are initialized in text order, and each Property
   * receives __INSTANCE, which would be null if this line came later.
   */
  public final static SignInEntity_ __INSTANCE = new SignInEntity_();

  /**
   * The second number is the position in __ALL_PROPERTIES and the third is the property id; here
   * each id is the position plus one, so id is 0 and 1 and arg5 is 24 and 25. The true marks the
   * id property.
   */
  public static final Property<SignInEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final Property<SignInEntity> singId = new Property<>(__INSTANCE, 1, 2, String.class, "singId");

  public static final Property<SignInEntity> createTime = new Property<>(__INSTANCE, 2, 3, String.class, "createTime");

  public static final Property<SignInEntity> userId = new Property<>(__INSTANCE, 3, 4, String.class, "userId");

  public static final Property<SignInEntity> one = new Property<>(__INSTANCE, 4, 5, String.class, "one");

  public static final Property<SignInEntity> oneStep = new Property<>(__INSTANCE, 5, 6, String.class, "oneStep");

  public static final Property<SignInEntity> two = new Property<>(__INSTANCE, 6, 7, String.class, "two");

  public static final Property<SignInEntity> twoStep = new Property<>(__INSTANCE, 7, 8, String.class, "twoStep");

  public static final Property<SignInEntity> three = new Property<>(__INSTANCE, 8, 9, String.class, "three");

  public static final Property<SignInEntity> threeStep = new Property<>(__INSTANCE, 9, 10, String.class, "threeStep");

  public static final Property<SignInEntity> four = new Property<>(__INSTANCE, 10, 11, String.class, "four");

  public static final Property<SignInEntity> fourStep = new Property<>(__INSTANCE, 11, 12, String.class, "fourStep");

  public static final Property<SignInEntity> five = new Property<>(__INSTANCE, 12, 13, String.class, "five");

  public static final Property<SignInEntity> fiveStep = new Property<>(__INSTANCE, 13, 14, String.class, "fiveStep");

  public static final Property<SignInEntity> six = new Property<>(__INSTANCE, 14, 15, String.class, "six");

  public static final Property<SignInEntity> sixStep = new Property<>(__INSTANCE, 15, 16, String.class, "sixStep");

  public static final Property<SignInEntity> seven = new Property<>(__INSTANCE, 16, 17, String.class, "seven");

  public static final Property<SignInEntity> sevenStep = new Property<>(__INSTANCE, 17, 18, String.class, "sevenStep");

  public static final Property<SignInEntity> reward = new Property<>(__INSTANCE, 18, 19, String.class, "reward");

  public static final Property<SignInEntity> this_day = new Property<>(__INSTANCE, 19, 20, String.class, "this_day");

  public static final Property<SignInEntity> arg1 = new Property<>(__INSTANCE, 20, 21, String.class, "arg1");

  public static final Property<SignInEntity> arg2 = new Property<>(__INSTANCE, 21, 22, String.class, "arg2");

  public static final Property<SignInEntity> arg3 = new Property<>(__INSTANCE, 22, 23, String.class, "arg3");

  public static final Property<SignInEntity> arg4 = new Property<>(__INSTANCE, 23, 24, String.class, "arg4");

  public static final Property<SignInEntity> arg5 = new Property<>(__INSTANCE, 24, 25, String.class, "arg5");

  /**
   * Entries must stay in the same order as the positions given to each Property, from id at 0 to
   * arg5 at 24.
   */
  @SuppressWarnings("unchecked")
  public static final Property<SignInEntity>[] __ALL_PROPERTIES = new Property[]{
      id,
      singId,
      createTime,
      userId,
      one,
      oneStep,
      two,
      twoStep,
      three,
      threeStep,
      four,
      fourStep,
      five,
      fiveStep,
      six,
      sixStep,
      seven,
      sevenStep,
      reward,
      this_day,
      arg1,
      arg2,
      arg3,
      arg4,
      arg5
  };

  /**
   * id is the key property; the cursor passes its value as the key of the final collect call.
   */
  public static final Property<SignInEntity> __ID_PROPERTY = id;

  /**
   * ObjectBox reaches SignInEntityCursor.Factory through getCursorFactory, which returns this
   * field.
   */
  public static final CursorFactory<SignInEntity> __CURSOR_FACTORY = new SignInEntityCursor.Factory();

  /**
   * Package-private so SignInEntityCursor can cache it as ID_GETTER; it reads the id through getId
   * on the entity.
   */
  static final SignInEntityIdGetter __ID_GETTER = new SignInEntityIdGetter();

  static final class SignInEntityIdGetter implements IdGetter<SignInEntity> {
    @Override
    public long getId(SignInEntity object) {
      return object.getId();
    }
  }

  public static final Class<SignInEntity> __ENTITY_CLASS = SignInEntity.class;

  public static final String __DB_NAME = "SignInEntity";

  /**
   * Returned by getEntityId as this entity's number in the store's model.
   */
  public static final int __ENTITY_ID = 20;

  public static final String __ENTITY_NAME = "SignInEntity";

  @Override
  public Class<SignInEntity> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Property<SignInEntity>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<SignInEntity> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<SignInEntity> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<SignInEntity> getCursorFactory() {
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
