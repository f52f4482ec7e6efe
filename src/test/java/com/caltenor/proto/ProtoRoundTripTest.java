/*
 * Serializes nano protobuf messages to bytes and parses them back. It checks that fields survive,
 * including nested messages, repeated messages, int arrays holding a negative value, and defaults
 * for fields never set. The login response is wrapped in a PbResponse envelope as reply() in
 * ApiRequestTest builds it, so the body bytes are compared before being parsed a second time. It
 * runs as plain JUnit, without Robolectric.
 */
package com.caltenor.proto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.nano.MessageNano;

import org.junit.Test;

public class ProtoRoundTripTest {

    /**
     * Builds a musician with one Ability per given value, typed 1, 2, ... in order. musician(1,
     * "a", 10, 20) has types 1 and 2 with values 10 and 20, and passing no values gives an empty
     * array.
     */
    private static Concert.MusicianInfo musician(int id, String title, int... abilities) {
        Concert.MusicianInfo m = new Concert.MusicianInfo();
        m.id = id;
        m.title = title;
        m.isUnlocked = true;
        m.ability = new Concert.Ability[abilities.length];
        for (int i = 0; i < abilities.length; i++) {
            m.ability[i] = new Concert.Ability();
            m.ability[i].type = i + 1;
            m.ability[i].value = abilities[i];
        }
        return m;
    }

    @Test
    public void messagesComeBackEqualFromBytes() throws Exception {
        User.UserLoginResp login = new User.UserLoginResp();
        login.profile = new Data.UserProfile();
        login.profile.uid = 300;
        login.profile.nickname = "Ann";
        login.profile.phone = "13800000000";
        login.sessId = "s-1";
        Http.PbResponse env = new Http.PbResponse();
        env.code = 200;
        env.message = "ok";
        env.body = MessageNano.toByteArray(login);

        Http.PbResponse back = Http.PbResponse.parseFrom(MessageNano.toByteArray(env));
        assertEquals(200, back.code);
        assertEquals("ok", back.message);
        assertArrayEquals(env.body, back.body);
        User.UserLoginResp got = User.UserLoginResp.parseFrom(back.body);
        assertEquals(300, got.profile.uid);
        assertEquals("Ann", got.profile.nickname);
        assertEquals("13800000000", got.profile.phone);
        // A string never set comes back as the empty string, not null.
        assertEquals("", got.profile.avatar);
        assertEquals("s-1", got.sessId);

        Concert.resourceResp resp = new Concert.resourceResp();
        resp.musicianVer = 7;
        resp.userGuide = "guide";
        resp.isNewUser = true;
        // The middle musician has no abilities, which checks that an empty repeated field comes
        // back empty while its neighbours keep theirs.
        resp.musician = new Concert.MusicianInfo[]{musician(1, "a", 10, 20), musician(2, "b"), musician(3, "c", 30)};
        resp.district = new Concert.DistrictInfo[]{new Concert.DistrictInfo()};
        resp.district[0].districtName = "d";
        resp.storyVer = 9;

        Concert.resourceResp r = Concert.resourceResp.parseFrom(MessageNano.toByteArray(resp));
        assertEquals(7, r.musicianVer);
        assertEquals(9, r.storyVer);
        assertEquals("guide", r.userGuide);
        assertTrue(r.isNewUser);
        assertEquals(3, r.musician.length);
        assertEquals("b", r.musician[1].title);
        assertEquals(0, r.musician[1].ability.length);
        assertEquals(3, r.musician[2].id);
        assertEquals(2, r.musician[0].ability.length);
        assertEquals(2, r.musician[0].ability[1].type);
        assertEquals(20, r.musician[0].ability[1].value);
        assertEquals(30, r.musician[2].ability[0].value);
        assertTrue(r.musician[2].isUnlocked);
        assertEquals("d", r.district[0].districtName);
        // spy was never set and parses to an empty array rather than null.
        assertEquals(0, r.spy.length);

        Concert.startGameResp start = new Concert.startGameResp();
        // -1 checks a negative value, and 300 a value that needs more than one byte as a varint.
        start.musicianId = new int[]{4, -1, 300};
        start.concertId = 12;
        Concert.startGameResp s = Concert.startGameResp.parseFrom(MessageNano.toByteArray(start));
        assertArrayEquals(start.musicianId, s.musicianId);
        assertEquals(12, s.concertId);

        Data.TodayTaskInfo task = new Data.TodayTaskInfo();
        task.taskId = 5;
        task.title = "scales";
        task.demoVideo = new Data.multimediaDemo();
        task.demoVideo.demoPath = "demo.mp4";
        task.yesterdayHappiness = 8;
        Data.TodayTaskInfo t = Data.TodayTaskInfo.parseFrom(MessageNano.toByteArray(task));
        assertEquals(5, t.taskId);
        assertEquals("scales", t.title);
        assertEquals("demo.mp4", t.demoVideo.demoPath);
        // An unset nested message parses to null, unlike unset strings and arrays.
        assertEquals(null, t.stuVideo);
        assertEquals(8, t.yesterdayHappiness);
    }
}
