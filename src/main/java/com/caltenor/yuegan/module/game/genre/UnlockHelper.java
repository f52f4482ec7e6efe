package com.caltenor.yuegan.module.game.genre;

import android.widget.TextView;

import com.caltenor.base.utils.DateUtils;
import com.caltenor.db.bean.DataRecord;
import com.caltenor.db.bean.LongBlobRecord;
import com.caltenor.db.bean.SessionBlobRecord;
import com.caltenor.db.bean.UserMusicRecord;
import com.caltenor.proto.Concert;
import com.caltenor.yuegan.module.game.data.GameResourceManager;
import com.caltenor.yuegan.module.game.data.ResourceCounts;
import com.caltenor.yuegan.utils.TextViewUtils;
import com.fugue.dosomi.k12.kjb.R;
import com.google.protobuf.nano.MessageNano;

import java.util.ArrayList;
import java.util.List;

public class UnlockHelper {

    /**
     * Maps a shelf label code to its icon. Codes other than 1, 2 and 3 return 0, which stands for
     * no drawable.
     */
    public static int labelDrawableRes(int label) {
        int drawableRes = 0;
        switch (label) {
            case 1:
                drawableRes = R.drawable.icon_shelf_label1;
                break;
            case 3:
                drawableRes = R.drawable.icon_shelf_label3;
                break;
            case 2:
                drawableRes = R.drawable.icon_shelf_label2;
                break;
        }
        return drawableRes;
    }

    /**
     * Marks each spy in dataList whose id appears in ids as unlocked. A spy is flagged new when
     * its record is not in the stored spy records. dataList is changed in place and returned.
     * Afterwards resourceCounts.third holds the number of newly unlocked spies.
     */
    public static List<Concert.SpyInfo> unlockSpies(int[] ids, List<Concert.SpyInfo> dataList, ResourceCounts resourceCounts) {
        List<LongBlobRecord> records = new ArrayList<>();
        if (resourceCounts != null) {
            // Reset before counting so the total covers only this call.
            resourceCounts.third = 0;
        }
        for (final int id : ids) {
            final LongBlobRecord longBlobRecord = new LongBlobRecord();
            {
                longBlobRecord.setHashValue(id);
                // Every id is recorded, including ids with no matching entry in dataList.
                records.add(longBlobRecord);
            }

            for (Concert.SpyInfo info : dataList) {
                // Id 0 never matches, so entries with id 0 stay as they are. Only the first entry
                // with a matching id is updated.
                if (info.id != 0 && info.id == id) {
                    info.isNewActivied = !GameResourceManager.getInstance().getEntriesC().contains(longBlobRecord);
                    info.isUnlocked = true;
                    if (info.isNewActivied && resourceCounts != null) {
                        resourceCounts.third++;
                    }
                    break;
                }
            }

        }
        // The stored records are replaced, not merged, so ids missing from this call drop out.
        // Example: stored {1, 2} and ids {2, 3} flag spy 3 as new but not spy 2, and the store
        // becomes {2, 3}.
        GameResourceManager.getInstance().setEntriesC(records);
        return dataList;
    }

    /**
     * Same scheme for musicians, counted in resourceCounts.first. Each record carries musicianId
     * as its type plus the serialized message. Whether a musician counts as new therefore depends
     * on how UserMusicRecord compares those records.
     */
    public static List<Concert.MusicianInfo> unlockMusicians(Concert.UserMunsic[] user, List<Concert.MusicianInfo> dataList, ResourceCounts resourceCounts) {
        List<UserMusicRecord> records = new ArrayList<>();
        if (resourceCounts != null) {
            resourceCounts.first = 0;
        }
        for (final Concert.UserMunsic userMunsic : user) {
            final UserMusicRecord userMusicRecord = new UserMusicRecord();
            {
                userMusicRecord.setType(userMunsic.musicianId);
                userMusicRecord.setData(MessageNano.toByteArray(userMunsic));
                records.add(userMusicRecord);
            }

            for (Concert.MusicianInfo data : dataList) {
                if (data.id != 0 && data.id == userMunsic.musicianId) {
                    data.isNewActivied = !GameResourceManager.getInstance().getEntriesB().contains(userMusicRecord);
                    data.isUnlocked = true;
                    if (data.isNewActivied && resourceCounts != null) {
                        resourceCounts.first++;
                    }
                    break;
                }
            }

        }
        GameResourceManager.getInstance().setEntriesB(records);
        return dataList;
    }

    /**
     * Same scheme for districts, counted in resourceCounts.fourth. It also copies each district's
     * userOrder into activedOrder for display.
     */
    public static List<Concert.DistrictInfo> unlockDistricts(Concert.unlockedDistrict[] districtIds, List<Concert.DistrictInfo> districtInfoList, ResourceCounts resourceCounts) {
        List<DataRecord> records = new ArrayList<>();
        if (resourceCounts != null) {
            resourceCounts.fourth = 0;
        }
        for (final Concert.unlockedDistrict districtId : districtIds) {
            final DataRecord dataRecord = new DataRecord();
            {
                dataRecord.setType(districtId.districtId);
                records.add(dataRecord);
            }
            for (Concert.DistrictInfo data : districtInfoList) {
                if (data.id != 0 && data.id == districtId.districtId) {
                    data.isNewActivied = !GameResourceManager.getInstance().getEntriesA().contains(dataRecord);
                    data.activedOrder = districtId.userOrder;
                    data.isUnlocked = true;
                    if (data.isNewActivied && resourceCounts != null) {
                        resourceCounts.fourth++;
                    }
                    break;
                }
            }

        }
        GameResourceManager.getInstance().setEntriesA(records);
        return districtInfoList;
    }


    /**
     * Fills the lottery announcement template with nickname, short date, rarity name and musician
     * name, and renders the result as HTML.
     */
    public static void showLotteryAnnounce(TextView textView, Concert.AnnounceInfo announceInfo) {
        TextViewUtils.setHtmlText(textView, textView.getContext().getString(R.string.TxtLotteryAnnounce, announceInfo.nickname, DateUtils.formatShortDate(announceInfo.dateline), announceInfo.rarityName, announceInfo.musicianName));
    }

    /**
     * Marks and flags stories the same way against the stored story records, counting new ones in
     * resourceCounts.second.
     */
    public static List<Concert.StoryInfo> unlockStories(int[] storyIds, List<Concert.StoryInfo> storyInfoList, ResourceCounts resourceCounts) {
        List<SessionBlobRecord> records = new ArrayList<>();
        if (resourceCounts != null) {
            resourceCounts.second = 0;
        }
        for (final int id : storyIds) {
            final SessionBlobRecord storyRecord = new SessionBlobRecord();
            {
                storyRecord.setHashValue(id);
                records.add(storyRecord);
            }
            for (Concert.StoryInfo storyInfo : storyInfoList) {
                if (storyInfo.id != 0 && storyInfo.id == id) {
                    storyInfo.isNewActivied = !GameResourceManager.getInstance().getEntriesD().contains(storyRecord);
                    storyInfo.isUnlocked = true;
                    if (storyInfo.isNewActivied && resourceCounts != null) {
                        resourceCounts.second++;
                    }
                    break;
                }
            }
        }
        return storyInfoList;
    }
}
