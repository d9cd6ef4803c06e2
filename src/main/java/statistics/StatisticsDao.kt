/*
 * Room access to the user table: bulk insert of User entities, reading all rows, and a single-row
 * insert of id and upload time.
 */
package statistics

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import entity.User

@Dao
interface StatisticsDao {
        @Insert
        fun insertAll(users: List<User>)
        @Query("SELECT * FROM user")
        fun loadAllUsers(): ArrayList<User>

        @Query("INSERT INTO user (upload_time,_id) VALUES (:uploadTime,:id)")
        fun insertUser(id:String, uploadTime:Long)
}
