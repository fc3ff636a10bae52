/*
 * Robolectric tests of DBCommandPhoto's static calls on command photos. Photos are added with
 * photo and read back per COMMAND_ID, newest first, or filtered by their upload flag. They are
 * updated one by one, and deleted as the list that get returns, without touching another command's
 * photos.
 */
package com.qh.sj_books.datebase.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qh.sj_books.datebase.bean.TB_BUS_CREW_COMMAND_PHOTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.List;

/**
 * The photos of a command (or of a grease-stain record), kept under its id and sent one by one
 * until each is marked uploaded.
 */
@RunWith(RobolectricTestRunner.class)
public class CommandPhotoTest {

    /**
     * Adds a not yet uploaded photo, taken time milliseconds after the epoch, and fails the test
     * unless add reports success.
     */
    private static TB_BUS_CREW_COMMAND_PHOTO photo(String id, String commandId, long time) {
        TB_BUS_CREW_COMMAND_PHOTO photo = new TB_BUS_CREW_COMMAND_PHOTO(id);
        photo.setCOMMAND_ID(commandId);
        photo.setCOMMAND_PHOTO_PATH("/sdcard/SJ_BOOKS/COMMAND/PHOTO/" + id + ".jpg");
        photo.setINSERT_DATE(new Date(time));
        photo.setIS_UPLOAD(false);
        assertTrue(DBCommandPhoto.add(photo));
        return photo;
    }

    @Test
    public void photosAreReadPerRecordNewestFirstAndByUploadState() {
        TB_BUS_CREW_COMMAND_PHOTO older = photo("P1", "C1", 1000L);
        photo("P2", "C1", 2000L);
        photo("P3", "C2", 3000L);

        List<TB_BUS_CREW_COMMAND_PHOTO> photos = (List) DBCommandPhoto.get("C1");
        assertEquals(2, photos.size());
        // Sorted newest first: P2 (2000) comes before P1 (1000), and P3 belongs to C2.
        assertEquals("P2", photos.get(0).getCOMMAND_PHOTO_ID());
        assertEquals("/sdcard/SJ_BOOKS/COMMAND/PHOTO/P1.jpg", photos.get(1).getCOMMAND_PHOTO_PATH());

        older.setIS_UPLOAD(true);
        assertTrue(DBCommandPhoto.update(older));
        // Once P1 is marked uploaded, only P2 is still waiting for C1.
        List<TB_BUS_CREW_COMMAND_PHOTO> waiting = (List) DBCommandPhoto.getByUpload("C1", false);
        assertEquals(1, waiting.size());
        assertEquals("P2", waiting.get(0).getCOMMAND_PHOTO_ID());

        assertTrue(DBCommandPhoto.deleteByList(DBCommandPhoto.get("C1")));
        assertTrue(((List) DBCommandPhoto.get("C1")).isEmpty());
        // Deleting C1's list leaves C2's photo P3 in place.
        assertEquals(1, ((List) DBCommandPhoto.get("C2")).size());
    }
}
