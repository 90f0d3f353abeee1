/*
 * Declares the persistent schema of twenty ObjectBox entities as serialized model bytes and
 * returns a store builder that pairs that model with each entity's generated info object.
 * builder() calls getModel() first, so the model exists before any entity is registered, and the
 * caller finishes configuring the returned builder. getModel() moves one ModelBuilder through
 * every entity in the same pattern: open it with entity(name), set its id, uid, last property and
 * flags, add its properties, and close it with entityDone(). The local ids, uids and last-id
 * markers must stay consistent with each other and with the schema already stored on disk.
 */
package com.fenretra.im_lib.box;

import com.fenretra.im_lib.box.bracelet_bluetooth.BluetoothListEntity_;
import com.fenretra.im_lib.box.bracelet_car.BraceletCardBean_;
import com.fenretra.im_lib.box.chat_image.ChatImager_;
import com.fenretra.im_lib.box.chat_msg.ChatListMsg_;
import com.fenretra.im_lib.box.chat_msg.ChatMsg_;
import com.fenretra.im_lib.box.message.Blacklist_;
import com.fenretra.im_lib.box.message.LikeApply_;
import com.fenretra.im_lib.box.message.Message_;
import com.fenretra.im_lib.box.motion_detail.CadenceMotionEntity_;
import com.fenretra.im_lib.box.motion_detail.SpeechMotionEntity_;
import com.fenretra.im_lib.box.motion_detail.StrideMotionEntity_;
import com.fenretra.im_lib.box.music_download.MusicEntity_;
import com.fenretra.im_lib.box.music_download.MusicGroupEntity_;
import com.fenretra.im_lib.box.search.SearchHistory_;
import com.fenretra.im_lib.box.sign_in.SignInEntity_;
import com.fenretra.im_lib.box.video_download.CourseEntity_;
import com.fenretra.im_lib.box.video_download.VideoEntity_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Holds no state. Both methods are static, so each builder() call creates a new builder and
 * serializes the model again.
 */
public class MyObjectBox {

    /**
     * Registers the EntityInfo singleton of each entity that getModel() declares. Twenty entities
     * are declared there and twenty are registered here, one per entity name. A new entity
     * therefore needs both a block in getModel() and a line in this method.
     */
    public static BoxStoreBuilder builder() {
        // The model bytes go into the BoxStoreBuilder constructor, so getModel() runs once for
        // every builder() call, before any entity() registration.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        // Registration follows the order of the entity blocks in getModel(), not their numeric
        // ids. BluetoothListEntity comes first even though its entity id is 15.
        builder.entity(BluetoothListEntity_.__INSTANCE);
        builder.entity(BraceletCardBean_.__INSTANCE);
        builder.entity(ChatImager_.__INSTANCE);
        builder.entity(ChatListMsg_.__INSTANCE);
        builder.entity(ChatMsg_.__INSTANCE);
        builder.entity(CloundMsg_.__INSTANCE);
        builder.entity(Conversation_.__INSTANCE);
        builder.entity(Blacklist_.__INSTANCE);
        builder.entity(LikeApply_.__INSTANCE);
        builder.entity(Message_.__INSTANCE);
        builder.entity(CadenceMotionEntity_.__INSTANCE);
        builder.entity(SpeechMotionEntity_.__INSTANCE);
        builder.entity(StrideMotionEntity_.__INSTANCE);
        builder.entity(MsgCacheEntity_.__INSTANCE);
        builder.entity(MusicEntity_.__INSTANCE);
        builder.entity(MusicGroupEntity_.__INSTANCE);
        builder.entity(SearchHistory_.__INSTANCE);
        builder.entity(SignInEntity_.__INSTANCE);
        builder.entity(CourseEntity_.__INSTANCE);
        builder.entity(VideoEntity_.__INSTANCE);
        // Returned without building, so the caller can add its own settings before it opens the
        // store.
        return builder;
    }

    /**
     * Builds the whole schema with one ModelBuilder and returns it as a byte array. Each entity
     * block ends with entityDone() before the next entity() call starts, so every property() call
     * lands on the entity opened just before it.
     */
    private static byte[] getModel() {
        // The builder is a local variable, so separate calls never share model state.
        ModelBuilder modelBuilder = new ModelBuilder();
        // The pair must repeat the highest entity id in use together with that entity's uid. Here
        // 20 and its uid match SignInEntity's id(20, ...) exactly. The entity ids in this method
        // cover 1 to 20, each used once, so a new entity would take id 21 and this call would then
        // carry 21 and the new uid.
        modelBuilder.lastEntityId(20, 2138023345335814860L);
        // No property in this model has an index flag: only flags 1 and 4 appear. No index id has
        // been issued, so this counter stays at its starting pair.
        modelBuilder.lastIndexId(0, 0L);
        // No entity declares a relation, so the relation counter likewise stays at its starting
        // pair. Adding a relation would require raising it.
        modelBuilder.lastRelationId(0, 0L);

        // BluetoothListEntity
        ModelBuilder.EntityBuilder bluetoothListEntityBuilder = modelBuilder.entity("BluetoothListEntity");
        // id(15, uid) gives the entity its local id and its unique uid. lastPropertyId(7, uid)
        // repeats the id and uid of the highest-numbered property, which is "type", carrying the
        // same uid. Properties need not appear in id order: rssi (6) is declared before status
        // (5).
        bluetoothListEntityBuilder.id(15, 3046553306449198292L).lastPropertyId(7, 463365926073260212L);
        // Entity flag 1 is USE_NO_ARG_CONSTRUCTOR in ObjectBox's EntityFlags. Every entity block
        // in this model sets it, so each entity object is created through its no-argument
        // constructor and then filled property by property.
        bluetoothListEntityBuilder.flags(1);
        // Type 6 is Long. Flag 1 is ID; the store refuses NOT_NULL on an id. Every entity has
        // exactly one such property, and it must stay a long.
        bluetoothListEntityBuilder.property("id", 6).id(1, 3186258014206654113L).flags(1);
        // Type 9 is String. No String property in this model gets flag 4, so each of them is
        // allowed to hold null.
        bluetoothListEntityBuilder.property("userId", 9).id(2, 6548926089567125644L);
        bluetoothListEntityBuilder.property("name", 9).id(3, 1231945277028132284L);
        bluetoothListEntityBuilder.property("mac", 9).id(4, 5521526016954530986L);
        // Type 5 is Int and flag 4 is NOT_NULL. Every Int, every Bool and every non-id Long
        // property in this model carries flag 4, so none of them may be null.
        bluetoothListEntityBuilder.property("rssi", 5).id(6, 9111290833564905545L).flags(4);
        bluetoothListEntityBuilder.property("status", 9).id(5, 1244659089356448824L);
        // This is the highest property id of the entity, so its id and uid are the ones
        // lastPropertyId repeats above. A new property here would take id 8, and lastPropertyId
        // would have to move with it.
        bluetoothListEntityBuilder.property("type", 9).id(7, 463365926073260212L);
        bluetoothListEntityBuilder.entityDone();

        // BraceletCardBean
        ModelBuilder.EntityBuilder braceletCardBeanBuilder = modelBuilder.entity("BraceletCardBean");
        // The highest property id, 5, belongs to userId, which is declared third. lastPropertyId
        // follows the largest id, not the last position in the block.
        braceletCardBeanBuilder.id(16, 1316405356608349714L).lastPropertyId(5, 834792631818708841L);
        braceletCardBeanBuilder.flags(1);
        braceletCardBeanBuilder.property("id", 6).id(1, 861991006118157786L).flags(1);
        // "no" is an Int with NOT_NULL. Its id is 2 even though userId, declared after it, holds
        // 5.
        braceletCardBeanBuilder.property("no", 5).id(2, 3522303147491696247L).flags(4);
        braceletCardBeanBuilder.property("userId", 9).id(5, 834792631818708841L);
        braceletCardBeanBuilder.property("name", 9).id(3, 6590488816197554808L);
        braceletCardBeanBuilder.property("status", 9).id(4, 1270149285665411960L);
        braceletCardBeanBuilder.entityDone();

        // ChatImager
        ModelBuilder.EntityBuilder chatImagerBuilder = modelBuilder.entity("ChatImager");
        // ChatImager has entity id 1, the lowest in the model. Entities are identified by id and
        // uid, not by the order of the blocks in this method.
        chatImagerBuilder.id(1, 4296612797614786470L).lastPropertyId(8, 1148242522722380557L);
        chatImagerBuilder.flags(1);
        chatImagerBuilder.property("id", 6).id(1, 1017055212973044510L).flags(1);
        chatImagerBuilder.property("uid", 9).id(2, 5832338505348602566L);
        chatImagerBuilder.property("chatNo", 9).id(3, 6040315363538760638L);
        chatImagerBuilder.property("path", 9).id(4, 4702264163168004922L);
        chatImagerBuilder.property("time", 9).id(5, 8845982603432819113L);
        // The arg0 to arg2 String properties reappear in Blacklist, but each entity gives them
        // their own uids. Matching names in different entities never share ids.
        chatImagerBuilder.property("arg0", 9).id(6, 6924364239023868225L);
        chatImagerBuilder.property("arg1", 9).id(7, 5634973590612869581L);
        chatImagerBuilder.property("arg2", 9).id(8, 1148242522722380557L);
        chatImagerBuilder.entityDone();

        // ChatListMsg
        ModelBuilder.EntityBuilder chatListMsgBuilder = modelBuilder.entity("ChatListMsg");
        // Property ids here run from 1 to 19 with 4 not used. lastPropertyId still names 19, the
        // maximum, so a new property would take 20.
        chatListMsgBuilder.id(12, 9211955681935986995L).lastPropertyId(19, 9116357175449985782L);
        chatListMsgBuilder.flags(1);
        chatListMsgBuilder.property("id", 6).id(1, 2512663827717078202L).flags(1);
        chatListMsgBuilder.property("uid", 9).id(2, 2048098379508363397L);
        // noreads is an Int here, while Message stores a property of the same name as a String.
        // Property types are fixed per entity, so a shared name says nothing about the type.
        chatListMsgBuilder.property("noreads", 5).id(3, 2416646595075729064L).flags(4);
        chatListMsgBuilder.property("chat_id", 9).id(5, 8061721027169369887L);
        chatListMsgBuilder.property("type", 9).id(6, 7273049407623497875L);
        chatListMsgBuilder.property("content", 9).id(7, 7595672326352341786L);
        chatListMsgBuilder.property("uri", 9).id(8, 8651974639208064250L);
        chatListMsgBuilder.property("data", 9).id(9, 737454880392830275L);
        chatListMsgBuilder.property("user_id", 9).id(10, 7102284398239886289L);
        chatListMsgBuilder.property("msg_id", 9).id(11, 7293233013371995413L);
        chatListMsgBuilder.property("create_time", 9).id(12, 6012593141981370831L);
        chatListMsgBuilder.property("event_user_nickname", 9).id(13, 5796639493151545970L);
        chatListMsgBuilder.property("user_nickname", 9).id(14, 5348658145097348840L);
        chatListMsgBuilder.property("user_avatar", 9).id(15, 527693981449713364L);
        chatListMsgBuilder.property("is_cache", 9).id(16, 6917087332416405877L);
        chatListMsgBuilder.property("even_user_id", 9).id(17, 7177562443956927401L);
        chatListMsgBuilder.property("live_msg_tab", 9).id(18, 5840356730734679212L);
        chatListMsgBuilder.property("mic_undo", 9).id(19, 9116357175449985782L);
        chatListMsgBuilder.entityDone();

        // ChatMsg
        ModelBuilder.EntityBuilder chatMsgBuilder = modelBuilder.entity("ChatMsg");
        // This is the largest entity, with 36 properties. lastPropertyId is 37, matching mic_undo.
        // The ids are scattered through the declaration (type is 4, content is 8, msg_id is 25)
        // and 24 is not used, so the maximum id, not the count, sets lastPropertyId.
        chatMsgBuilder.id(2, 3947450562736881184L).lastPropertyId(37, 4997229463465884454L);
        chatMsgBuilder.flags(1);
        chatMsgBuilder.property("id", 6).id(1, 2816453504946486781L).flags(1);
        chatMsgBuilder.property("chatMsgId", 9).id(2, 258523136049550964L);
        chatMsgBuilder.property("sender", 9).id(3, 6371047689968966792L);
        chatMsgBuilder.property("avatar", 9).id(5, 5775418979569592065L);
        chatMsgBuilder.property("uid", 9).id(6, 5979217540591992238L);
        chatMsgBuilder.property("date", 9).id(7, 3979429741292938633L);
        chatMsgBuilder.property("mins", 9).id(9, 3558027186587156053L);
        chatMsgBuilder.property("size", 9).id(10, 6075493240430292725L);
        chatMsgBuilder.property("thumb", 9).id(11, 6125700164082527408L);
        // Type 1 is Bool. Together with flag 4, isComMeg can never be null.
        chatMsgBuilder.property("isComMeg", 1).id(12, 8481707491407778629L).flags(4);
        chatMsgBuilder.property("status", 9).id(13, 344146760034948948L);
        // chat_no is an Int here, while ChatMsg's other chat fields, chat_id and chat_type, are
        // Strings.
        chatMsgBuilder.property("chat_no", 5).id(14, 2763519514349658430L).flags(4);
        chatMsgBuilder.property("extras", 9).id(15, 4315092065073708857L);
        chatMsgBuilder.property("senderName", 9).id(16, 3112190726612778651L);
        chatMsgBuilder.property("money", 9).id(17, 6919193062371197524L);
        chatMsgBuilder.property("receiver", 9).id(18, 6457582636739602688L);
        chatMsgBuilder.property("bounState", 9).id(19, 6673251210066581190L);
        chatMsgBuilder.property("chat_type", 9).id(20, 8293723392976172322L);
        chatMsgBuilder.property("msgStatus", 5).id(21, 1449297737316290726L).flags(4);
        chatMsgBuilder.property("platformId", 9).id(22, 723084933171972566L);
        chatMsgBuilder.property("token", 9).id(23, 6196923414144154717L);
        chatMsgBuilder.property("chat_id", 9).id(26, 2676856751427580292L);
        chatMsgBuilder.property("type", 9).id(4, 5446251881070486878L);
        chatMsgBuilder.property("content", 9).id(8, 5892497235088932279L);
        chatMsgBuilder.property("uri", 9).id(27, 7009399234707420141L);
        chatMsgBuilder.property("data", 9).id(28, 1987685582837507836L);
        chatMsgBuilder.property("user_id", 9).id(29, 9089887192101214002L);
        chatMsgBuilder.property("msg_id", 9).id(25, 5334905724748725208L);
        chatMsgBuilder.property("create_time", 9).id(30, 247527862732892805L);
        chatMsgBuilder.property("event_user_nickname", 9).id(31, 8884970737469131999L);
        chatMsgBuilder.property("user_nickname", 9).id(32, 2648242322789388295L);
        chatMsgBuilder.property("user_avatar", 9).id(33, 7185639663267282725L);
        chatMsgBuilder.property("is_cache", 9).id(34, 2488109742210340254L);
        chatMsgBuilder.property("even_user_id", 9).id(35, 8198117407512166525L);
        chatMsgBuilder.property("live_msg_tab", 9).id(36, 3338397495124904908L);
        chatMsgBuilder.property("mic_undo", 9).id(37, 4997229463465884454L);
        chatMsgBuilder.entityDone();

        // CloundMsg
        ModelBuilder.EntityBuilder cloundMsgBuilder = modelBuilder.entity("CloundMsg");
        // CloundMsg numbers its properties in declaration order from 1 to 7, and lastPropertyId
        // ends on storageType.
        cloundMsgBuilder.id(3, 1422501797720788932L).lastPropertyId(7, 5240559751621542658L);
        cloundMsgBuilder.flags(1);
        cloundMsgBuilder.property("id", 6).id(1, 1030789809498564207L).flags(1);
        cloundMsgBuilder.property("clientId", 9).id(2, 7829654539982246129L);
        cloundMsgBuilder.property("fileName", 9).id(3, 124006864388071350L);
        cloundMsgBuilder.property("type", 9).id(4, 366280032180729615L);
        cloundMsgBuilder.property("m3u8", 9).id(5, 3752885337525391209L);
        // index is an Int in this entity but a Long in LikeApply. Each entity defines its own
        // property types.
        cloundMsgBuilder.property("index", 5).id(6, 643767040080671609L).flags(4);
        cloundMsgBuilder.property("storageType", 9).id(7, 5240559751621542658L);
        cloundMsgBuilder.entityDone();

        // Conversation
        ModelBuilder.EntityBuilder conversationBuilder = modelBuilder.entity("Conversation");
        // Conversation mixes String, Int, Long and Bool properties. Every one that is not a String
        // carries flag 4.
        conversationBuilder.id(4, 4621631965899622297L).lastPropertyId(10, 2062361462906201878L);
        conversationBuilder.flags(1);
        conversationBuilder.property("id", 6).id(1, 7728772122562182698L).flags(1);
        conversationBuilder.property("uid", 9).id(2, 1195712024428207367L);
        // chatNo is an Int here, whereas ChatImager stores its chatNo as a String.
        conversationBuilder.property("chatNo", 5).id(3, 4732228568419877591L).flags(4);
        conversationBuilder.property("title", 9).id(4, 5080458111607135584L);
        conversationBuilder.property("content", 9).id(5, 544373570294506125L);
        conversationBuilder.property("chatType", 9).id(6, 2056214565209872184L);
        conversationBuilder.property("type", 9).id(7, 4036687752163774993L);
        conversationBuilder.property("unread", 5).id(8, 5390507936163562496L).flags(4);
        // Type 6 on a property other than id has only flag 4. That makes it an ordinary not-null
        // Long, not a second id.
        conversationBuilder.property("updateTime", 6).id(9, 8341596393799715108L).flags(4);
        // showing is the highest id, 10, so its uid is the one repeated in lastPropertyId.
        conversationBuilder.property("showing", 1).id(10, 2062361462906201878L).flags(4);
        conversationBuilder.entityDone();

        // Blacklist
        ModelBuilder.EntityBuilder blacklistBuilder = modelBuilder.entity("Blacklist");
        // Blacklist's ids run from 1 to 10 in declaration order. Its last three properties are the
        // arg0 to arg2 String set, also found in ChatImager and Message under different uids.
        blacklistBuilder.id(5, 2396305774311138118L).lastPropertyId(10, 1846655100547015803L);
        blacklistBuilder.flags(1);
        blacklistBuilder.property("id", 6).id(1, 429935561051658966L).flags(1);
        blacklistBuilder.property("uid", 9).id(2, 761539727983191892L);
        blacklistBuilder.property("userId", 9).id(3, 3624518484398406974L);
        blacklistBuilder.property("nickname", 9).id(4, 7612296087737626119L);
        blacklistBuilder.property("avatar", 9).id(5, 870622746697040716L);
        blacklistBuilder.property("status", 9).id(6, 5133309047325111857L);
        // A not-null Bool. It is the only property in this entity that is not a String, apart from
        // the id.
        blacklistBuilder.property("showing", 1).id(7, 5417385294638397449L).flags(4);
        blacklistBuilder.property("arg0", 9).id(8, 3620922595593441468L);
        blacklistBuilder.property("arg1", 9).id(9, 6479182330292237397L);
        blacklistBuilder.property("arg2", 9).id(10, 1846655100547015803L);
        blacklistBuilder.entityDone();

        // LikeApply
        ModelBuilder.EntityBuilder likeApplyBuilder = modelBuilder.entity("LikeApply");
        // LikeApply numbers its properties 1 to 12 in declaration order, ending with index, which
        // lastPropertyId repeats.
        likeApplyBuilder.id(6, 8940423713757956289L).lastPropertyId(12, 8844168703720305920L);
        likeApplyBuilder.flags(1);
        likeApplyBuilder.property("id", 6).id(1, 7800646986836287202L).flags(1);
        likeApplyBuilder.property("user_id", 9).id(2, 9198185800970784327L);
        likeApplyBuilder.property("avatar", 9).id(3, 3950597226990663347L);
        likeApplyBuilder.property("nickname", 9).id(4, 209732501268620854L);
        likeApplyBuilder.property("remark", 9).id(5, 6611362291448282795L);
        likeApplyBuilder.property("status", 9).id(6, 5989279434904623299L);
        likeApplyBuilder.property("auser_id", 9).id(7, 2300873649298317196L);
        likeApplyBuilder.property("level", 9).id(8, 172568049713836765L);
        likeApplyBuilder.property("label", 9).id(9, 732115176911326824L);
        likeApplyBuilder.property("sign", 9).id(10, 5904737924486825417L);
        likeApplyBuilder.property("showing", 1).id(11, 5630189089550128260L).flags(4);
        // index is a not-null Long here. The Int index of CloundMsg is a separate property with
        // its own uid.
        likeApplyBuilder.property("index", 6).id(12, 8844168703720305920L).flags(4);
        likeApplyBuilder.entityDone();

        // Message
        ModelBuilder.EntityBuilder messageBuilder = modelBuilder.entity("Message");
        // Message numbers its properties 1 to 22 in declaration order. isDisturb is both the last
        // declared and the highest id.
        messageBuilder.id(7, 2354715611126002881L).lastPropertyId(22, 4952978948077916701L);
        messageBuilder.flags(1);
        messageBuilder.property("id", 6).id(1, 948875524888402570L).flags(1);
        messageBuilder.property("msgId", 9).id(2, 6630918050280841074L);
        messageBuilder.property("uid", 9).id(3, 1940553976366829811L);
        messageBuilder.property("userId", 9).id(4, 7983759967846201942L);
        messageBuilder.property("chatno", 9).id(5, 1595631330276196205L);
        messageBuilder.property("title", 9).id(6, 1102270468607578262L);
        messageBuilder.property("content", 9).id(7, 8497773642993356630L);
        messageBuilder.property("createTime", 9).id(8, 3245538586225348440L);
        messageBuilder.property("cover", 9).id(9, 8880366866433327177L);
        messageBuilder.property("level", 9).id(10, 8925298255796119584L);
        messageBuilder.property("chatType", 9).id(11, 4170716907409499162L);
        // noreads is stored as a String here, unlike the Int noreads of ChatListMsg.
        messageBuilder.property("noreads", 9).id(12, 2953471702951132569L);
        messageBuilder.property("showing", 1).id(13, 6902211626516219643L).flags(4);
        messageBuilder.property("isFriend", 9).id(14, 6605344979493279446L);
        messageBuilder.property("arg0", 9).id(15, 1445038658004185921L);
        messageBuilder.property("arg1", 9).id(16, 3590157202451847668L);
        messageBuilder.property("arg2", 9).id(17, 1430675041995001832L);
        messageBuilder.property("bgImage", 9).id(18, 5910621120440594240L);
        messageBuilder.property("platformId", 9).id(19, 3813839037578637611L);
        messageBuilder.property("topTime", 9).id(20, 5329874773797650611L);
        // Two of the three Bool properties in this entity come last. Like showing, they all carry
        // flag 4.
        messageBuilder.property("isAutoAudio", 1).id(21, 4612267305798829531L).flags(4);
        messageBuilder.property("isDisturb", 1).id(22, 4952978948077916701L).flags(4);
        messageBuilder.entityDone();

        // CadenceMotionEntity
        ModelBuilder.EntityBuilder cadenceMotionEntityBuilder = modelBuilder.entity("CadenceMotionEntity");
        // second has id 6 but is declared before data, which has id 5. lastPropertyId names
        // second's pair because 6 is the maximum.
        cadenceMotionEntityBuilder.id(17, 3509417869973680149L).lastPropertyId(6, 3333827155346395147L);
        cadenceMotionEntityBuilder.flags(1);
        cadenceMotionEntityBuilder.property("id", 6).id(1, 508129706687903773L).flags(1);
        cadenceMotionEntityBuilder.property("cadenceId", 5).id(2, 2311814905813622968L).flags(4);
        cadenceMotionEntityBuilder.property("userID", 9).id(3, 9016520739474819100L);
        cadenceMotionEntityBuilder.property("cadence", 9).id(4, 2423885493878468724L);
        // A not-null Int. Its id, 6, is higher than that of data, which is declared after it.
        cadenceMotionEntityBuilder.property("second", 5).id(6, 3333827155346395147L).flags(4);
        cadenceMotionEntityBuilder.property("data", 9).id(5, 3496347448475446708L);
        cadenceMotionEntityBuilder.entityDone();

        // SpeechMotionEntity
        ModelBuilder.EntityBuilder speechMotionEntityBuilder = modelBuilder.entity("SpeechMotionEntity");
        // second (7) comes before date (6) in the declaration, so lastPropertyId takes second's id
        // and uid.
        speechMotionEntityBuilder.id(18, 690530333129115438L).lastPropertyId(7, 5852986394885112154L);
        speechMotionEntityBuilder.flags(1);
        speechMotionEntityBuilder.property("id", 6).id(1, 2875546964223563863L).flags(1);
        speechMotionEntityBuilder.property("motionId", 5).id(2, 8817143093506534048L).flags(4);
        speechMotionEntityBuilder.property("userId", 9).id(3, 4541621740411456249L);
        speechMotionEntityBuilder.property("speech", 9).id(4, 3228306356768039793L);
        speechMotionEntityBuilder.property("distance", 9).id(5, 3089907731126586209L);
        speechMotionEntityBuilder.property("second", 5).id(7, 5852986394885112154L).flags(4);
        speechMotionEntityBuilder.property("date", 9).id(6, 4338227977466906582L);
        speechMotionEntityBuilder.entityDone();

        // StrideMotionEntity
        ModelBuilder.EntityBuilder strideMotionEntityBuilder = modelBuilder.entity("StrideMotionEntity");
        // The declaration order of ids is 1, 2, 3, 4, 5, 8, 9, 7, 6. lastPropertyId is 9, matching
        // calories, the highest id, and not date, which is declared last.
        strideMotionEntityBuilder.id(19, 5690621991366120891L).lastPropertyId(9, 8842003170083053154L);
        strideMotionEntityBuilder.flags(1);
        strideMotionEntityBuilder.property("id", 6).id(1, 8634725500972451446L).flags(1);
        strideMotionEntityBuilder.property("motionId", 5).id(2, 3746825373799360965L).flags(4);
        strideMotionEntityBuilder.property("userId", 9).id(3, 7214356640908636510L);
        // The stored name is "Stride" with a capital letter. Property names in this model are
        // plain strings and are kept exactly as written.
        strideMotionEntityBuilder.property("Stride", 9).id(4, 6471035712239299547L);
        strideMotionEntityBuilder.property("step", 5).id(5, 8620965781453482840L).flags(4);
        strideMotionEntityBuilder.property("distance", 9).id(8, 7867616013091697025L);
        strideMotionEntityBuilder.property("calories", 9).id(9, 8842003170083053154L);
        strideMotionEntityBuilder.property("second", 5).id(7, 4909516785839122606L).flags(4);
        strideMotionEntityBuilder.property("date", 9).id(6, 6221463307255624565L);
        strideMotionEntityBuilder.entityDone();

        // MsgCacheEntity
        ModelBuilder.EntityBuilder msgCacheEntityBuilder = modelBuilder.entity("MsgCacheEntity");
        // MsgCacheEntity numbers its properties 1 to 15 in declaration order, with filePath as the
        // highest.
        msgCacheEntityBuilder.id(8, 7980629855356673012L).lastPropertyId(15, 1842737239574465284L);
        msgCacheEntityBuilder.flags(1);
        // The id property here is "client_msg_id", not "id". It still carries type Long with flag
        // ID.
        msgCacheEntityBuilder.property("client_msg_id", 6).id(1, 553770664996956914L).flags(1);
        msgCacheEntityBuilder.property("uid", 9).id(2, 4452528996329274597L);
        // senderId is a not-null Int, while the user id properties in most other entities are
        // Strings.
        msgCacheEntityBuilder.property("senderId", 5).id(3, 4578197598057591626L).flags(4);
        msgCacheEntityBuilder.property("type", 9).id(4, 1787310770657163477L);
        msgCacheEntityBuilder.property("avatar", 9).id(5, 7585950850951730996L);
        msgCacheEntityBuilder.property("sender_name", 9).id(6, 5376517575756904681L);
        // timestamp is a not-null Long. The creation-time fields of several other entities are
        // Strings.
        msgCacheEntityBuilder.property("timestamp", 6).id(7, 7990453576570639637L).flags(4);
        msgCacheEntityBuilder.property("content", 9).id(8, 1380498974895066347L);
        msgCacheEntityBuilder.property("mins", 5).id(9, 4755433734506154322L).flags(4);
        msgCacheEntityBuilder.property("thumb", 9).id(10, 6003810602413407109L);
        msgCacheEntityBuilder.property("status", 5).id(11, 8708417408299707369L).flags(4);
        msgCacheEntityBuilder.property("chat_no", 5).id(12, 8074150671757879592L).flags(4);
        msgCacheEntityBuilder.property("extras", 9).id(13, 944766743620550648L);
        msgCacheEntityBuilder.property("msg_id", 9).id(14, 4080631411032555269L);
        msgCacheEntityBuilder.property("filePath", 9).id(15, 1842737239574465284L);
        msgCacheEntityBuilder.entityDone();

        // MusicEntity
        ModelBuilder.EntityBuilder musicEntityBuilder = modelBuilder.entity("MusicEntity");
        // musicId holds the highest id, 14, even though it is declared second. lastPropertyId
        // follows it, and ids 2 to 13 fill the remaining properties in order.
        musicEntityBuilder.id(13, 947807571554684275L).lastPropertyId(14, 251998083795109849L);
        musicEntityBuilder.flags(1);
        musicEntityBuilder.property("id", 6).id(1, 766519492314099743L).flags(1);
        // A not-null Int that is declared early but numbered last.
        musicEntityBuilder.property("musicId", 5).id(14, 251998083795109849L).flags(4);
        musicEntityBuilder.property("userId", 9).id(2, 360271098330401025L);
        musicEntityBuilder.property("groupId", 5).id(3, 2300885951157252447L).flags(4);
        musicEntityBuilder.property("name", 9).id(4, 5501758178903184883L);
        musicEntityBuilder.property("singer", 9).id(5, 9140487064656016085L);
        musicEntityBuilder.property("createTime", 9).id(6, 376146293362967485L);
        musicEntityBuilder.property("url", 9).id(7, 5382083251713161021L);
        musicEntityBuilder.property("musicTime", 9).id(8, 7384629538552271428L);
        musicEntityBuilder.property("arg0", 9).id(9, 8676123559133126211L);
        musicEntityBuilder.property("arg1", 9).id(10, 5954903212377677510L);
        musicEntityBuilder.property("arg2", 9).id(11, 6089257492260043314L);
        musicEntityBuilder.property("arg3", 9).id(12, 6512476805856823279L);
        musicEntityBuilder.property("arg4", 9).id(13, 9182698680423801508L);
        musicEntityBuilder.entityDone();

        // MusicGroupEntity
        ModelBuilder.EntityBuilder musicGroupEntityBuilder = modelBuilder.entity("MusicGroupEntity");
        // Same layout as MusicEntity: musicGroupId has id 14 and is declared second, and
        // lastPropertyId repeats its pair.
        musicGroupEntityBuilder.id(14, 6344405941468527378L).lastPropertyId(14, 4847950915407534451L);
        musicGroupEntityBuilder.flags(1);
        musicGroupEntityBuilder.property("id", 6).id(1, 4921107399939166506L).flags(1);
        musicGroupEntityBuilder.property("musicGroupId", 5).id(14, 4847950915407534451L).flags(4);
        musicGroupEntityBuilder.property("userId", 9).id(2, 4549653092316429762L);
        musicGroupEntityBuilder.property("name", 9).id(3, 2205739899743405620L);
        musicGroupEntityBuilder.property("cover", 9).id(4, 5168633595497434261L);
        musicGroupEntityBuilder.property("total", 9).id(5, 3547186228411616343L);
        musicGroupEntityBuilder.property("createTime", 9).id(6, 4593977980382139558L);
        // num is the only Int here besides musicGroupId, while total is a String.
        musicGroupEntityBuilder.property("num", 5).id(7, 728256489771348725L).flags(4);
        musicGroupEntityBuilder.property("state", 9).id(8, 6402767732455508138L);
        musicGroupEntityBuilder.property("arg0", 9).id(9, 3668065543477909576L);
        musicGroupEntityBuilder.property("arg1", 9).id(10, 2990301747649079972L);
        musicGroupEntityBuilder.property("arg2", 9).id(11, 2454005928467876364L);
        musicGroupEntityBuilder.property("arg3", 9).id(12, 658058656746691007L);
        musicGroupEntityBuilder.property("arg4", 9).id(13, 4161314556498530981L);
        musicGroupEntityBuilder.entityDone();

        // SearchHistory
        ModelBuilder.EntityBuilder searchHistoryBuilder = modelBuilder.entity("SearchHistory");
        // time has id 4 and is declared before type (3), so lastPropertyId points at time.
        searchHistoryBuilder.id(9, 3815173083106639675L).lastPropertyId(4, 883321679890516424L);
        searchHistoryBuilder.flags(1);
        searchHistoryBuilder.property("id", 6).id(1, 42412265062566398L).flags(1);
        searchHistoryBuilder.property("content", 9).id(2, 837739960145666849L);
        // A not-null Long. The other two data properties, content and type, are Strings.
        searchHistoryBuilder.property("time", 6).id(4, 883321679890516424L).flags(4);
        searchHistoryBuilder.property("type", 9).id(3, 3131736337238208108L);
        searchHistoryBuilder.entityDone();

        // SignInEntity
        ModelBuilder.EntityBuilder signInEntityBuilder = modelBuilder.entity("SignInEntity");
        // SignInEntity has entity id 20, the highest, so its id and uid are the pair lastEntityId
        // repeats at the top of this method. Its 25 properties are all Strings except the Long id,
        // numbered 1 to 25 in order.
        signInEntityBuilder.id(20, 2138023345335814860L).lastPropertyId(25, 2321361325945118247L);
        signInEntityBuilder.flags(1);
        signInEntityBuilder.property("id", 6).id(1, 6815720268976384379L).flags(1);
        signInEntityBuilder.property("singId", 9).id(2, 2131903991913886863L);
        signInEntityBuilder.property("createTime", 9).id(3, 6769144198852409603L);
        signInEntityBuilder.property("userId", 9).id(4, 8718594976606154244L);
        signInEntityBuilder.property("one", 9).id(5, 4312052840760380982L);
        signInEntityBuilder.property("oneStep", 9).id(6, 3072757009872161110L);
        signInEntityBuilder.property("two", 9).id(7, 1926645620398340089L);
        signInEntityBuilder.property("twoStep", 9).id(8, 2871115927783263351L);
        signInEntityBuilder.property("three", 9).id(9, 1918656077814488152L);
        signInEntityBuilder.property("threeStep", 9).id(10, 3471714312085243259L);
        signInEntityBuilder.property("four", 9).id(11, 810858578153995908L);
        signInEntityBuilder.property("fourStep", 9).id(12, 5084636549841520766L);
        signInEntityBuilder.property("five", 9).id(13, 8339081124536852144L);
        signInEntityBuilder.property("fiveStep", 9).id(14, 6458885362711651010L);
        signInEntityBuilder.property("six", 9).id(15, 6708539683728938739L);
        signInEntityBuilder.property("sixStep", 9).id(16, 4248829810073171825L);
        signInEntityBuilder.property("seven", 9).id(17, 4654760918828974161L);
        signInEntityBuilder.property("sevenStep", 9).id(18, 8306652865658698573L);
        signInEntityBuilder.property("reward", 9).id(19, 3300032677672834365L);
        signInEntityBuilder.property("this_day", 9).id(20, 968461999993583997L);
        signInEntityBuilder.property("arg1", 9).id(21, 2962189060798087885L);
        signInEntityBuilder.property("arg2", 9).id(22, 5570270054952206726L);
        signInEntityBuilder.property("arg3", 9).id(23, 3927904045467255261L);
        signInEntityBuilder.property("arg4", 9).id(24, 7693846457631365428L);
        signInEntityBuilder.property("arg5", 9).id(25, 2321361325945118247L);
        signInEntityBuilder.entityDone();

        // CourseEntity
        ModelBuilder.EntityBuilder courseEntityBuilder = modelBuilder.entity("CourseEntity");
        // userId has id 14, the highest, yet is declared second. lastPropertyId names it, and the
        // other properties run from 2 to 13 in order.
        courseEntityBuilder.id(10, 7710710622371594171L).lastPropertyId(14, 6077835902242966353L);
        courseEntityBuilder.flags(1);
        courseEntityBuilder.property("id", 6).id(1, 5942221162338558354L).flags(1);
        courseEntityBuilder.property("userId", 9).id(14, 6077835902242966353L);
        // courseId is a not-null Int. VideoEntity has its own courseId with a different uid.
        courseEntityBuilder.property("courseId", 5).id(2, 7284786007214223375L).flags(4);
        courseEntityBuilder.property("title", 9).id(3, 2957373107411719210L);
        courseEntityBuilder.property("cover", 9).id(4, 769701131597947866L);
        courseEntityBuilder.property("size", 9).id(5, 282114259492865556L);
        courseEntityBuilder.property("watch", 9).id(6, 5444793927029215807L);
        courseEntityBuilder.property("total", 9).id(7, 8935862470416459619L);
        courseEntityBuilder.property("arg0", 9).id(8, 3827786102950563266L);
        courseEntityBuilder.property("arg1", 9).id(9, 8401326576214536807L);
        courseEntityBuilder.property("arg2", 9).id(10, 7262619101315327788L);
        courseEntityBuilder.property("arg3", 9).id(11, 8290026017708067098L);
        courseEntityBuilder.property("arg4", 9).id(12, 3645950210582681153L);
        courseEntityBuilder.property("arg5", 9).id(13, 5745904658097930548L);
        courseEntityBuilder.entityDone();

        // VideoEntity
        ModelBuilder.EntityBuilder videoEntityBuilder = modelBuilder.entity("VideoEntity");
        // As in CourseEntity, userId is declared second but has the highest id, 19, which
        // lastPropertyId repeats.
        videoEntityBuilder.id(11, 4805144312389113369L).lastPropertyId(19, 5405238748695156699L);
        videoEntityBuilder.flags(1);
        videoEntityBuilder.property("id", 6).id(1, 8243325618078952262L).flags(1);
        videoEntityBuilder.property("userId", 9).id(19, 5405238748695156699L);
        videoEntityBuilder.property("courseId", 5).id(2, 1466639382611547518L).flags(4);
        videoEntityBuilder.property("videoId", 5).id(3, 4681833894789183339L).flags(4);
        videoEntityBuilder.property("title", 9).id(4, 4878286626540037719L);
        videoEntityBuilder.property("video", 9).id(5, 8688221002002095826L);
        videoEntityBuilder.property("cover", 9).id(6, 4071574116966840192L);
        videoEntityBuilder.property("status", 9).id(7, 3075037881945357960L);
        videoEntityBuilder.property("watchSize", 9).id(8, 3262510653139852729L);
        videoEntityBuilder.property("length", 9).id(9, 2540036129530678370L);
        videoEntityBuilder.property("finished", 9).id(10, 369387080905082159L);
        // isStop and isDownLoading are not-null Bools. The neighboring status, watchSize, length
        // and finished properties are Strings.
        videoEntityBuilder.property("isStop", 1).id(11, 3250670291621743507L).flags(4);
        videoEntityBuilder.property("isDownLoading", 1).id(12, 3028456251790458734L).flags(4);
        // arg0 is a not-null Long here, while arg1 to arg5 and the arg0 properties of every other
        // entity are Strings.
        videoEntityBuilder.property("arg0", 6).id(13, 7126686388400804756L).flags(4);
        videoEntityBuilder.property("arg1", 9).id(14, 2020023700400966136L);
        videoEntityBuilder.property("arg2", 9).id(15, 4641144625976632491L);
        videoEntityBuilder.property("arg3", 9).id(16, 2875863917727454588L);
        videoEntityBuilder.property("arg4", 9).id(17, 7496214161070540908L);
        videoEntityBuilder.property("arg5", 9).id(18, 1030334528286960170L);
        videoEntityBuilder.entityDone();

        // Serializes everything added above into the byte array that builder() passes to
        // BoxStoreBuilder. The ModelBuilder is local, so these bytes are the method's only output.
        return modelBuilder.build();
    }
}
