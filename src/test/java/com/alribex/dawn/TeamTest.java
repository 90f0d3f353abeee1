package com.alribex.dawn;

import static com.alribex.dawn.WalletTest.openEntry;
import static com.alribex.dawn.WalletTest.shows;
import static com.alribex.dawn.WalletTest.started;
import static com.alribex.dawn.WalletTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.alribex.dawn.mine.activity.AddSuperiorActivity;
import com.alribex.dawn.mine.activity.MyTeamActivity;
import com.alribex.dawn.ui.mine.invite.InvitationActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;

/** The Mine area's team and invitations: the team a user invited, binding a superior by invite code, invited friends. */
@RunWith(RobolectricTestRunner.class)
public class TeamTest {

    private static StandIn standIn;

    @BeforeClass
    public static void startStandIn() throws Exception {
        standIn = new StandIn().start();
    }

    @After
    public void settle() throws Exception {
        Shots.settle();
    }

    @AfterClass
    public static void stopStandIn() throws Exception {
        standIn.close();
    }

    /** Types an invite code on the add-superior screen and confirms it. */
    private static void bind(Activity add, String code) {
        type(add, R.id.et_code, code);
        Shots.tap(add.findViewById(R.id.tv_confirm));
    }

    private static boolean toasts(String text) throws InterruptedException {
        return Shots.idleUntil(() -> text.equals(Shots.latestToast()), 5000);
    }

    @Test
    public void teamShowsTheInviteesAndASuperiorIsBoundByCode() throws Exception {
        Activity team = openEntry(R.id.tv_my_team, MyTeamActivity.class);
        assertTrue(shows(team, "中医李老师"));
        assertTrue(shows(team, "添加上级"));
        Shots.tap(team.findViewById(R.id.tv_bind_superior));
        Activity add = Shots.open(started(AddSuperiorActivity.class));
        bind(add, "DW00003");
        assertTrue(toasts("不能绑定自己团队的成员"));
        bind(add, "DW00002");
        assertTrue(shows(team, "养生达人"));
        assertEquals(2, standIn.store.where("users", u -> u.get("id").getAsInt() == 1).get(0).get("superior_id").getAsInt());
    }

    @Test
    public void aSuperiorIsRefusedForAnUnknownOrOwnCodeOrOnceBound() throws Exception {
        Activity team = openEntry("13800000003", R.id.tv_my_team, MyTeamActivity.class);
        assertTrue(shows(team, "艾灸小王"));
        Activity add = Shots.open(new Intent(team, AddSuperiorActivity.class));
        bind(add, "");
        assertEquals("请输入邀请码", Shots.latestToast());
        bind(add, "DW99999");
        assertTrue(toasts("邀请码不存在"));
        bind(add, "DW00003");
        assertTrue(toasts("不能填写自己的邀请码"));
        bind(add, "DW00002");
        assertTrue(toasts("已绑定上级"));
    }

    @Test
    public void invitationShowsTheCodeTheInvitedFriendsAndTheirPoints() throws Exception {
        Activity invitation = openEntry(R.id.tv_invitation, InvitationActivity.class);
        assertTrue(shows(invitation, "DW00001"));
        assertTrue(shows(invitation, "中医李老师"));
        assertTrue(shows(invitation, "+ 100积分"));
        assertTrue(shows(invitation, "100"));
    }
}
