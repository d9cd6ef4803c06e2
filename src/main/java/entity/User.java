package entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One row of the `user` table that statistics.StatisticsDao reads and writes: an id and its upload time. */
@Entity(tableName = "user")
public class User {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "_id")
    public String id = "";

    @ColumnInfo(name = "upload_time")
    public long uploadTime;
}
