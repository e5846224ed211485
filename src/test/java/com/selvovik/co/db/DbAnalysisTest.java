/*
 * Checks that DbAnalysis keeps client request drafts and fingerprint image paths in storage rather
 * than in the singleton object. Each check writes through the current instance, then clears the
 * private static mInstance by reflection and calls init again, so any data read afterwards must
 * come from storage.
 */
package com.selvovik.co.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.selvovik.co.AppTest;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;

public class DbAnalysisTest extends AppTest {

    /** A new DbAnalysis, as after the app starts again. */
    private DbAnalysis restarted() throws Exception {
        // Setting the static field to null leaves the following init(app) with no earlier instance
        // to reuse.
        Field f = DbAnalysis.class.getDeclaredField("mInstance");
        f.setAccessible(true);
        f.set(null, null);
        DbAnalysis.init(app);
        return DbAnalysis.getInstance();
    }

    @Test
    public void draftsSurviveANewInstanceUntilDeleted() throws Exception {
        ClientRequestAddDraftWrapper draft = new ClientRequestAddDraftWrapper();
        draft.setMemberID(42);
        draft.setSelectedList(Arrays.asList("asset-1", "asset-2"));
        DbAnalysis.getInstance().saveClientRequestDraft(draft, 42);

        DbAnalysis db = restarted();
        assertTrue(db.hasClientRequestHistoryDraft(42));
        // Drafts are keyed by member id, so saving one for 42 does not create one for 43.
        assertFalse(db.hasClientRequestHistoryDraft(43));
        assertEquals(Arrays.asList("asset-1", "asset-2"), db.getClientAddDraftData(42).getSelectedList());

        db.deleteClientAddDraftData(42);
        // The check runs on yet another new instance, so the deletion must reach storage too.
        assertNull(restarted().getClientAddDraftData(42));
    }

    @Test
    public void fingerprintImagesAreKeptApartForMembersAndRelatives() throws Exception {
        DbAnalysis.getInstance().saveFingerCollectionData(7, true, Arrays.asList("/a.png", "/b.png"));
        DbAnalysis db = restarted();
        assertEquals("/b.png", db.getFingerCollectionImageInfo(7, true).getFingerImagePath2());
        // The same id 7 with the flag false finds nothing. Records for members and for relatives
        // are therefore stored apart even when their ids match.
        assertNull(db.getFingerCollectionImageInfo(7, false));
    }
}
