/*
 * Checks DataStorage, the favourites store: inserting favourites, listing them in insertion order,
 * looking one up by station name and deleting every row of a name.
 */
package com.lordevan.worldwideradiostaion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lordevan.worldwideradiostaion.Database.DataStorage;
import com.lordevan.worldwideradiostaion.Model.FavoritereadModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataStorageTest {
    private final DataStorage storage = new DataStorage(RuntimeEnvironment.getApplication());

    @Test
    public void storesListsAndFindsFavouritesByName() {
        assertTrue(storage.insertProfile(new FavoritereadModel("Jazz", "Smooth Jazz", "http://s/1", "http://i/1")));
        assertTrue(storage.insertProfile(new FavoritereadModel("Rock", "Rock Arena", "http://s/2", null)));
        // A favourite with no station name is refused, so the list later holds only the first two.
        assertFalse(storage.insertProfile(new FavoritereadModel("Rock", null, "http://s/3", null)));

        List<FavoritereadModel> all = storage.getAllProfile();
        assertEquals(2, all.size());
        assertEquals("Rock Arena", all.get(1).getFav_name());
        assertEquals("http://s/2", all.get(1).getFav_link());
        assertNull(all.get(1).getFav_img());
        // Index 2 of the looked-up row holds the station name; an unknown name gives null rather
        // than an empty array.
        assertEquals("Rock Arena", storage.SelectFavData("Rock Arena")[2]);
        assertNull(storage.SelectFavData("Tokyo Wave"));
    }

    @Test
    public void deletesEveryRowOfANameAndNothingForAMissingOne() {
        storage.insertProfile(new FavoritereadModel("Jazz", "Smooth Jazz", "http://s/1", null));
        // The same favourite inserted twice makes two rows, which DeleteData removes together and
        // counts as 2.
        storage.insertProfile(new FavoritereadModel("Jazz", "Smooth Jazz", "http://s/1", null));
        storage.insertProfile(new FavoritereadModel("Rock", "Rock Arena", "http://s/2", null));

        // A name that no row has deletes nothing and returns 0.
        assertEquals(0, storage.DeleteData("Tokyo Wave"));
        assertEquals(2, storage.DeleteData("Smooth Jazz"));
        assertNull(storage.SelectFavData("Smooth Jazz"));
        assertEquals(1, storage.getAllProfile().size());
    }
}
