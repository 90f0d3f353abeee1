/*
 * Writes SignInEntity objects into ObjectBox. ObjectBox gets the nested Factory through
 * SignInEntity_.__CURSOR_FACTORY and builds a cursor for each transaction. put reads all
 * twenty-four string fields through the entity's getters and sends them in six calls of four, the
 * last of which returns the stored id. getId reads the id through the getter declared in
 * SignInEntity_.
 */
package com.fenretra.im_lib.box.sign_in;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class SignInEntityCursor extends Cursor<SignInEntity> {
    private static final SignInEntity_.SignInEntityIdGetter ID_GETTER = SignInEntity_.__ID_GETTER;

    /**
     * Property ids are copied once from SignInEntity_, where they run from 2 for singId to 25 for
     * arg5; id 1 belongs to the id property, whose value is passed separately as the key.
     */
    private static final int __ID_singId = SignInEntity_.singId.id;
    private static final int __ID_createTime = SignInEntity_.createTime.id;
    private static final int __ID_userId = SignInEntity_.userId.id;
    private static final int __ID_one = SignInEntity_.one.id;
    private static final int __ID_oneStep = SignInEntity_.oneStep.id;
    private static final int __ID_two = SignInEntity_.two.id;
    private static final int __ID_twoStep = SignInEntity_.twoStep.id;
    private static final int __ID_three = SignInEntity_.three.id;
    private static final int __ID_threeStep = SignInEntity_.threeStep.id;
    private static final int __ID_four = SignInEntity_.four.id;
    private static final int __ID_fourStep = SignInEntity_.fourStep.id;
    private static final int __ID_five = SignInEntity_.five.id;
    private static final int __ID_fiveStep = SignInEntity_.fiveStep.id;
    private static final int __ID_six = SignInEntity_.six.id;
    private static final int __ID_sixStep = SignInEntity_.sixStep.id;
    private static final int __ID_seven = SignInEntity_.seven.id;
    private static final int __ID_sevenStep = SignInEntity_.sevenStep.id;
    private static final int __ID_reward = SignInEntity_.reward.id;
    private static final int __ID_this_day = SignInEntity_.this_day.id;
    private static final int __ID_arg1 = SignInEntity_.arg1.id;
    private static final int __ID_arg2 = SignInEntity_.arg2.id;
    private static final int __ID_arg3 = SignInEntity_.arg3.id;
    private static final int __ID_arg4 = SignInEntity_.arg4.id;
    private static final int __ID_arg5 = SignInEntity_.arg5.id;

    @Override
    public final long getId(SignInEntity entity) {
        return ID_GETTER.getId(entity);
    }

    // Writes the properties in chunks of four; flag 1 starts the put, flag 2 completes it
    @Override
    public final long put(SignInEntity entity) {
        String singId = entity.getSingId();
        // A null value gets property id 0, which collect400000 treats as an empty slot, so that
        // property is stored as null.
        int __id2 = singId != null ? __ID_singId : 0;
        String createTime = entity.getCreateTime();
        int __id3 = createTime != null ? __ID_createTime : 0;
        String userId = entity.getUserId();
        int __id4 = userId != null ? __ID_userId : 0;
        String one = entity.getOne();
        int __id5 = one != null ? __ID_one : 0;

        // The first call passes key 0 because the key is only used by the call that completes the
        // put.
        collect400000(cursor, 0, 1,
                __id2, singId, __id3, createTime, __id4, userId, __id5, one);

        String oneStep = entity.getOneStep();
        int __id6 = oneStep != null ? __ID_oneStep : 0;
        String two = entity.getTwo();
        int __id7 = two != null ? __ID_two : 0;
        String twoStep = entity.getTwoStep();
        int __id8 = twoStep != null ? __ID_twoStep : 0;
        String three = entity.getThree();
        int __id9 = three != null ? __ID_three : 0;

        // Middle calls pass flag 0: they only add four more values to the put opened above.
        collect400000(cursor, 0, 0,
                __id6, oneStep, __id7, two, __id8, twoStep, __id9, three);

        String threeStep = entity.getThreeStep();
        int __id10 = threeStep != null ? __ID_threeStep : 0;
        String four = entity.getFour();
        int __id11 = four != null ? __ID_four : 0;
        String fourStep = entity.getFourStep();
        int __id12 = fourStep != null ? __ID_fourStep : 0;
        String five = entity.getFive();
        int __id13 = five != null ? __ID_five : 0;

        collect400000(cursor, 0, 0,
                __id10, threeStep, __id11, four, __id12, fourStep, __id13, five);

        String fiveStep = entity.getFiveStep();
        int __id14 = fiveStep != null ? __ID_fiveStep : 0;
        String six = entity.getSix();
        int __id15 = six != null ? __ID_six : 0;
        String sixStep = entity.getSixStep();
        int __id16 = sixStep != null ? __ID_sixStep : 0;
        String seven = entity.getSeven();
        int __id17 = seven != null ? __ID_seven : 0;

        collect400000(cursor, 0, 0,
                __id14, fiveStep, __id15, six, __id16, sixStep, __id17, seven);

        String sevenStep = entity.getSevenStep();
        // __id43 holds the id for sevenStep; the local's name has no effect, only the id paired
        // with each string matters.
        int __id43 = sevenStep != null ? __ID_sevenStep : 0;
        String reward = entity.getReward();
        int __id18 = reward != null ? __ID_reward : 0;
        String this_day = entity.getThis_day();
        int __id19 = this_day != null ? __ID_this_day : 0;
        String arg1 = entity.getArg1();
        int __id20 = arg1 != null ? __ID_arg1 : 0;

        // sevenStep, reward, this_day and arg1 share this call; a chunk may mix any properties as
        // long as each value sits next to its own id.
        collect400000(cursor, 0, 0,
                __id43, sevenStep, __id18, reward, __id19, this_day, __id20, arg1);

        String arg2 = entity.getArg2();
        int __id21 = arg2 != null ? __ID_arg2 : 0;
        String arg3 = entity.getArg3();
        int __id22 = arg3 != null ? __ID_arg3 : 0;
        String arg4 = entity.getArg4();
        int __id23 = arg4 != null ? __ID_arg4 : 0;
        String arg5 = entity.getArg5();
        int __id24 = arg5 != null ? __ID_arg5 : 0;

        // Only this final call passes the entity's own id along with flag 2; with id 0 ObjectBox
        // assigns a new id and returns it, and with a stored id, say 7, that row is overwritten
        // and 7 comes back.
        long __id = collect400000(cursor, entity.getId(), 2,
                __id21, arg2, __id22, arg3,
                __id23, arg4, __id24, arg5);
        // Writing the id back lets insertData be called again with the same object to update its
        // row instead of adding a second one.
        entity.setId(__id);
        return __id;
    }


    /**
     * ObjectBox calls createCursor with the transaction and the native cursor handle whenever it
     * needs a cursor for this entity.
     */
    static final class Factory implements CursorFactory<SignInEntity> {
        @Override
        public Cursor<SignInEntity> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new SignInEntityCursor(tx, cursor, boxStoreForEntities);
        }
    }

    public SignInEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SignInEntity_.__INSTANCE, boxStore);
    }
}
