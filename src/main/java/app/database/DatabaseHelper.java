/*
 * Manages the app's SQLite file: it places the file, migrates its schema, runs ad-hoc queries and
 * restores backups. Static fields set by configure, and inherited from DatabaseHelper2, choose the
 * directory, file name and target version before each helper is built, so configure must run
 * before the constructor. The constructor fills a missing file in one of two ways. With no Uri it
 * copies a bundled asset. With a Uri it decrypts the stream it reads. onUpgrade hands off to
 * upgradeSchema, which is a chain of version-gated blocks. restoreFromBackup checks a backup in a
 * temporary file before it replaces the live database with it.
 */
package app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

import app.ui.FontHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.SecretKeySpec;

/**
 * Final subclass, so the inherited state (defaultName, defaultPath, defaultVersion, lastError,
 * database) is shared through static and instance fields of DatabaseHelper2.
 */
public final class DatabaseHelper extends DatabaseHelper2
{
    /**
     * Shared helper returned by getInstance. open2 and restoreFromBackup also overwrite it, so
     * callers should not cache an old reference across a restore.
     */
    public static DatabaseHelper instance;

    /**
     * Builds the helper for the file defaultName + defaultPath, using whatever configure last
     * stored. If that file already exists nothing is copied and inPath is ignored. If it is
     * missing, a null inPath copies the asset named defaultPath, while a non-null inPath is read
     * through the content resolver and decrypted on the way.
     */
    public DatabaseHelper(Context context, final Uri inPath) {
        super(context, defaultPath, null, defaultVersion);
        lastError = null;
        // Only a missing file triggers a copy. Existing data is never overwritten here, which is
        // why restoreFromBackup deletes the target file before it opens a helper on a Uri.
        if (!new File(defaultName + defaultPath).exists())
        {
            OutputStream output = null;
            try {
                InputStream database;
                // Fixed 1 KB chunk. Both copy loops reuse it and write only the first i bytes that
                // each read returns.
                byte[] buffer = new byte[1024];
                File outFile = new File(defaultName + defaultPath);
                if (outFile.exists()) {
                    outFile.delete();
                }
                // An asset is looked up by the bare file name defaultPath, not by the full path.
                if (inPath == null) {
                    database = context.getAssets().open(defaultPath);
                } else {
                    database = context.getContentResolver().openInputStream(inPath);
                }
                // Creates the database directory if it is absent, so the FileOutputStream below
                // can open the file.
                new File(outFile.getParent()).mkdirs();
                output = new FileOutputStream(outFile.getPath());
                // The same null check as above picks the copy mode, so the asset path is always
                // copied as-is and the Uri path is always decrypted.
                if (inPath == null) {
                    int i;
                    while ((i = database.read(buffer)) != -1) {
                        output.write(buffer, 0, i);
                    }
                    output.flush();
                    output.close();
                } else {
                    // encrypted backup: decrypt while copying
                    String dbPassword = "AES_KEY_16_BYTES";
                    // The key comes from the bytes of a fixed string, and the cipher is requested
                    // by the bare algorithm name, so the provider's default mode and padding
                    // apply. Any stream not encrypted the same way fails here or while reading.
                    SecretKeySpec key = new SecretKeySpec(dbPassword.getBytes(), "AES");
                    Cipher cipher = Cipher.getInstance("AES");
                    cipher.init(Cipher.DECRYPT_MODE, key);
                    // Decryption happens as the stream is read, so the bytes written to outFile
                    // are already plain database bytes.
                    CipherInputStream cipherInputStream = new CipherInputStream(database, cipher);
                    int i;
                    while ((i = cipherInputStream.read(buffer)) != -1) {
                        output.write(buffer, 0, i);
                    }
                    // Closing the cipher stream also closes the stream it wraps. The later
                    // database.close() then runs on a stream that is already closed.
                    cipherInputStream.close();
                    output.close();
                }
                database.close();
            } catch (Exception ee) {
                // Any failure during open, decrypt or write is recorded in lastError instead of
                // being thrown, so the constructor always returns a helper and callers must check
                // lastError.
                lastError = ee.getMessage();
                if (output != null) {
                    try {
                        output.close();
                    } catch (Exception ignored) {
                    }
                }
                // Deletes the partly written file, so the next construction sees it as missing and
                // tries the copy again instead of opening a truncated database.
                new File(defaultName + defaultPath).delete();
            }
        }
    }

    /**
     * Synchronized so that concurrent first calls create only one helper. configure runs on every
     * call, even when instance already exists, so the static path and version always return to the
     * defaults.
     */
    public static synchronized DatabaseHelper getInstance(Context context) {
        // Resets any path or version left by open2 (for example "tempDb" and 1000) before the
        // existing instance is returned.
        configure(context, null, null);

        if (instance == null) {
            instance = new DatabaseHelper(context, null);
        }
        return instance;
    }

    /**
     * Sets the shared statics that later constructors read. Example: configure(ctx, null, null)
     * gives defaultName = the parent of getDatabasePath("gheyasshop.db") plus "/", defaultPath =
     * "gheyasshop.db" and defaultVersion = 723.
     */
    public static void configure(Context context, String path, Integer tempDbVersion) {
        // The directory always comes from the main database's location, even when path names
        // another file, so a temporary file sits next to the main one.
        defaultName = context.getDatabasePath("gheyasshop.db").getParent() + "/";
        defaultPath = (path == null) ? "gheyasshop.db" : path;
        // A null version falls back to 723. open2 passes 1000 for restore checks.
        defaultVersion = (tempDbVersion == null) ? 723 : tempDbVersion;
    }

    /**
     * Always builds a new helper instead of reusing one, and stores it in the shared instance
     * field. Example: open2(ctx, "tempDb", uri, true) targets defaultName + "tempDb" at version
     * 1000 and decrypts uri into it if that file is missing.
     */
    public static synchronized DatabaseHelper open2(Context context, String path, Uri dbPath, boolean forRestore) {
        configure(context, path, forRestore ? 1000 : null);
        // The assignment replaces the shared instance even for a temporary helper, which is why
        // restoreFromBackup sets instance again when it refuses a backup.
        instance = new DatabaseHelper(context, dbPath);
        return instance;
    }

    /**
     * Receives the stored and target versions. Only oldVersion is passed on, so upgradeSchema
     * decides which steps to run from the starting version alone.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.e("test", "oldVersion = " + oldVersion);
        Log.e("test", "newVersion = " + newVersion);

        // A target version that is equal or lower runs no migration at all, not even the steps
        // that upgradeSchema runs on every call.
        if (newVersion <= oldVersion) {
            return;
        }
        // Every block whose threshold is above or at oldVersion runs, in file order. Example: from
        // 716 the blocks for <=716 and <=720 run, plus the steps that always run.
        upgradeSchema(db, oldVersion);

    }

    /**
     * Static, so restoreFromBackup can run it on a database it opened itself. Each block has its
     * own try/catch, so a failure in one block is logged and the later blocks still run. Inside a
     * block, a failing statement skips the rest of that block.
     */
    public static void upgradeSchema(SQLiteDatabase db, int oldVersion) {
        // removing old tables(obsolete)
        try {
            // Runs on every call whatever the version. IF EXISTS keeps repeated runs harmless once
            // the tables are gone.
            db.execSQL("drop table IF EXISTS TempFactor_TasvehTrs;");
            db.execSQL("drop table IF EXISTS TempTrs_Rizsanad;");
            db.execSQL("drop table IF EXISTS TempTrs_Sanad;");
            db.execSQL("drop table IF EXISTS TblHesabData;");
            db.execSQL("drop table IF EXISTS TmpDsGhematTamamShode;");

            db.execSQL("drop table IF EXISTS HD_RizFishHogug;");
            db.execSQL("drop view IF EXISTS Full_Factor;");
            db.execSQL("drop table IF EXISTS Full_Factor_RizFactor;");
            db.execSQL("drop table IF EXISTS Full_RizFactor;");
            db.execSQL("drop table IF EXISTS Kala_LastAvgFies;");

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Runs once for files older than version 6: it seeds the HS_SalMali codes 97 to 99 and
        // empties or drops many tables.
        if (oldVersion < 6) {

            try {
                // The seed rows go in only when code 97 is absent. So if 97 exists but 98 or 99
                // does not, those are not added here.
                Cursor cursor = db.rawQuery("select * from HS_SalMali Where Code=97", null);
                if (cursor != null) {
                    if (cursor.getCount() == 0) {
                        db.execSQL("INSERT INTO HS_SalMali(Code,Tozihat,Start_Date,End_Date,IsReadOnly,IsActive) Values(97,'97','1397/01/01','1397/12/29',0,1)");
                        db.execSQL("INSERT INTO HS_SalMali(Code,Tozihat,Start_Date,End_Date,IsReadOnly,IsActive) Values(98,'98','1398/01/01','1398/12/29',0,1)");
                        db.execSQL("INSERT INTO HS_SalMali(Code,Tozihat,Start_Date,End_Date,IsReadOnly,IsActive) Values(99,'99','1399/01/01','1399/12/30',0,1)");
                    }
                    cursor.close();
                }
                // Takes the first two characters of DateF as the fiscal-year code. This fits the
                // 97–99 codes seeded above, which are two-digit codes.
                db.execSQL("UPDATE Factor set SalMali=SUBSTR(DateF,1,2)");
                db.execSQL("delete from DastGah;");
                db.execSQL("delete from DbAccess;");
                db.execSQL("delete from dtproperties;");
                db.execSQL("delete from Av_Onvan;");
                db.execSQL("delete from Gn_Bank;");
                db.execSQL("delete from Gn_DbChanges;");
                db.execSQL("delete from Gn_Generation;");
                db.execSQL("delete from Gn_PackageTables;");
                db.execSQL("delete from Gn_Package;");
                db.execSQL("drop table IF EXISTS GN_ReportGroups;");
                db.execSQL("drop table IF EXISTS GN_ReportEntityDatasets;");
                db.execSQL("drop table IF EXISTS GN_ReportEntityDesigns;");
                db.execSQL("drop table IF EXISTS GN_ReportEntityFunctions;");
                db.execSQL("drop table IF EXISTS GN_ReportDataSetParams;");
                db.execSQL("drop table IF EXISTS GN_ReportEntity;");
                db.execSQL("delete from GN_RolLimits;");
                db.execSQL("delete from GN_RolsUsers;");
                db.execSQL("delete from GN_Rols;");
                db.execSQL("delete from GN_ShobehUsers;");
                db.execSQL("delete from H1_Hs_LnkDef;");
                db.execSQL("delete from HD_FieldTypes;");
                db.execSQL("delete from HD_Hokm;");
                db.execSQL("delete from HD_NoeeFishHogug;");
                db.execSQL("delete from HD_ReportMonthTypes;");
                db.execSQL("drop table IF EXISTS HD_RizHokmChilds;");
                db.execSQL("drop table IF EXISTS HD_RizHokm;");
                db.execSQL("delete from Hd_TBEstekhdamtype;");
                db.execSQL("delete from Hd_TBGharadad;");
                db.execSQL("delete from Hd_TBInssNO;");
                db.execSQL("delete from Hd_TBMadrak;");
                db.execSQL("delete from Hd_TBMahalkhadmat;");
                db.execSQL("delete from HD_TBoutHogog;");
                db.execSQL("delete from HD_TBoutRizHogog;");
                db.execSQL("delete from Hd_TbPersonelinf;");
                db.execSQL("delete from Hd_TBREizDisketPriod;");
                db.execSQL("delete from Hd_TbSetingdisketout;");
                db.execSQL("delete from Hd_TBVacileh;");
                db.execSQL("delete from HD_TBVaziatkarmand;");
                db.execSQL("delete from KeyValue;");
                db.execSQL("delete from NZ_AnswerDetail;");
                db.execSQL("delete from NZ_Answer;");
                db.execSQL("delete from Sl_DefaultPrice;");
                db.execSQL("delete from Sl_KalaList;");
                db.execSQL("delete from SN_NoeeHesab;");
                db.execSQL("drop table IF EXISTS sysdiagrams;");
                db.execSQL("delete from TblFilter;");
                db.execSQL("delete from tblReports;");
                db.execSQL("delete from Tl_HazinehKhadamatTypes;");
            } catch (Exception e) {
                Log.e("APP_ERROR", e.toString());
            }
        }


        // Checking for CodeRiz 10 guards against inserting the default tax rows twice, because a
        // second insert of the same CodeRiz values would fail.
        if (oldVersion < 8) {
            try {
                Cursor cursor = db.rawQuery("select * from Sl_DefaultElements Where CodeRiz=10", null);
                if (cursor != null) {
                    if (cursor.getCount() == 0) {
                        db.execSQL("insert into Sl_DefaultElements (CodeRiz, Radif, TypeName, Qty, StateSabt, SalMali) VALUES" +
                                "(10,10,'\u0645\u0627\u0644\u06cc\u0627\u062a','6%',1,98)," +
                                "(11,11,'\u0639\u0648\u0627\u0631\u0636','3%',1,98)," +
                                "(12,12,'\u0645\u0627\u0644\u06cc\u0627\u062a','6%',1,99)," +
                                "(13,13,'\u0639\u0648\u0627\u0631\u0636','3%',1,99)," +
                                "(14,14,'\u0645\u0627\u0644\u06cc\u0627\u062a','6%',1,1400)" +
                                "");
                    }
                    cursor.close();
                }
            } catch (Exception e) {
                Log.e("APP_ERROR", e.toString());
            }
        }


        // Creates the Money table if missing and seeds eight currencies, with only the first
        // marked active. The <18 block later reads that active row.
        if (oldVersion < 9) {
            try {
                db.execSQL("UPDATE Factor set CustomerDesc=Replace(CustomerDesc, ':', '\u00a9')");
                // replace Arabic yeh with Persian yeh in tax type names
                db.execSQL("UPDATE Sl_DefaultElements set TypeName=Replace(TypeName, '\u0645\u0627\u0644\u064a\u0627\u062a', '\u0645\u0627\u0644\u06cc\u0627\u062a')");

                // make Money table
                db.execSQL("CREATE TABLE IF NOT EXISTS [Money] (" +
                        "     [Code] INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "     [Name] NVARCHAR(50)," +
                        "     [IsDecimal] BOOLEAN DEFAULT 0," +
                        "     [Symbol] NVARCHAR(30)," +
                        "     [IsActive] BOOLEAN DEFAULT 0);");
                // Seeds only into an empty Money table, so rows a user already has are kept.
                Cursor cursor = db.rawQuery("select * from Money", null);
                if (cursor != null) {
                    if (cursor.getCount() == 0) {
                        String[] title = {"\u0631\u06cc\u0627\u0644", "\u062a\u0648\u0645\u0627\u0646", "\u062f\u0644\u0627\u0631", "\u06cc\u0648\u0631\u0648", "\u062f\u0631\u0647\u0645", "\u0644\u06cc\u0631", "\u06cc\u0648\u0622\u0646", "\u062f\u0631\u0627\u0645"};
                        // The first currency uses its own title as Symbol and is the only row with
                        // IsActive = 1. The rest use three-letter codes and IsDecimal = 1, except
                        // the second.
                        db.execSQL("INSERT INTO [Money](" +
                                "[Name], [IsDecimal], [Symbol], [IsActive])" +
                                "VALUES(" +
                                "'" + title[0] + "', 0, '" + title[0] + "', 1)," +
                                "('" + title[1] + "', 0, '" + title[1] + "', 0)," +
                                "('" + title[2] + "', 1, 'USD', 0)," +
                                "('" + title[3] + "', 1, 'EUR', 0)," +
                                "('" + title[4] + "', 1, 'ADE', 0)," +
                                "('" + title[5] + "', 1, 'TRY', 0)," +
                                "('" + title[6] + "', 1, 'CNY', 0)," +
                                "('" + title[7] + "', 1, 'AMD', 0);");
                    }

                    cursor.close();
                }

            } catch (Exception e) {
                Log.e("APP_ERROR", e.toString());
            }

            // recreate RizFactor when MablaghMaliyat is not a float
            boolean recreateRizFactor = false;
            try {
                // table_info returns one row per column, with the name at index 1, the declared
                // type at index 2 and the primary-key flag at index 5.
                Cursor c = db.rawQuery("PRAGMA table_info(RizFactor)", null);
                if (c != null && c.moveToFirst()) {
                    while (!c.isAfterLast()) {
                        // The table is rebuilt only when the MablaghMaliyat column exists and its
                        // declared type differs from exactly "float". A missing column leaves the
                        // flag false.
                        if (c.getString(1).equals("MablaghMaliyat")) { // column name
                            // check column type
                            recreateRizFactor = !c.getString(2).equals("float");
                            break;
                        }
                        c.moveToNext();
                    }
                }
                if (c != null) {
                    c.close();
                }
            } catch (Exception e) {
                Log.e("Exception", e.toString());
            }
            // Rebuilds by renaming to tmp, creating the new layout and copying back. A transaction
            // wraps the steps, so if any step throws, endTransaction runs without the success mark
            // and all of them roll back.
            if (recreateRizFactor) {
                try {
                    db.beginTransaction();
                    db.execSQL("ALTER TABLE RizFactor RENAME TO tmp; ");
                    db.execSQL("CREATE TABLE [RizFactor](" +
                            "    [Code] integer PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "    [Factor_No] integer NOT NULL, " +
                            "    [Code_Anbar] integer NOT NULL, " +
                            "    [Code_kala] integer NOT NULL, " +
                            "    [Code_Unit] integer NOT NULL, " +
                            "    [Qty] float NOT NULL, " +
                            "    [Fi_forush] float, " +
                            "    [Tozihat] nvarchar(100) COLLATE NOCASE, " +
                            "    [Active_No] nvarchar(100) COLLATE NOCASE, " +
                            "    [Active_Date] nvarchar(10) COLLATE NOCASE, " +
                            "    [Tadad_Basteh] float DEFAULT 0, " +
                            "    [Takhfif_Riz] float DEFAULT 0, " +
                            "    [GeymatTamamShodeh] float, " +
                            "    [SalMali] smallint NOT NULL, " +
                            "    [MablaghMaliyat] float, " +
                            "    [MablaghAvarez] float, " +
                            "    [CodeRizMabna] integer, " +
                            "    [Code_SrvPerson] integer, " +
                            "    [Code_Hs_SanadAn] integer, " +
                            "    [SumMablagh] float, " +
                            "    [Fi] float, " +
                            "    [CanBeMabna] bit DEFAULT 1, " +
                            "    FOREIGN KEY([Factor_No]) REFERENCES Factor([Code]), " +
                            "    FOREIGN KEY([Code_Anbar]) REFERENCES Anbar([Code]), " +
                            "    FOREIGN KEY([SalMali]) REFERENCES HS_SalMali([Code]), " +
                            "    FOREIGN KEY([Code_kala]) REFERENCES Kala([Code]), " +
                            "    FOREIGN KEY([Code_Unit]) REFERENCES Kala_Unit([Code]));");
                    // SELECT * copies by position, so the old table must have the same column
                    // count and order as the new definition, or the insert fails and the rebuild
                    // rolls back.
                    db.execSQL("INSERT INTO RizFactor" +
                            "    SELECT * " +
                            "    FROM tmp; ");
                    db.execSQL("DROP table tmp ;");
                    db.setTransactionSuccessful();
                    db.endTransaction();
                } catch (Exception e) {
                    Log.e("Exception", e.toString());
                    db.endTransaction();
                }
            }
        }

        // make fields not null for old version
        try {
            // Runs on every call, after the RizFactor rebuild, so rows with NULL in these number
            // columns read as 0 from then on. Repeated runs change nothing once no NULLs remain.
            db.execSQL("UPDATE RizFactor SET Qty = 0 WHERE QTY IS NULL");
            db.execSQL("UPDATE RizFactor SET Fi_forush = 0 WHERE Fi_forush IS NULL");
            db.execSQL("UPDATE RizFactor SET Tadad_Basteh = 0 WHERE Tadad_Basteh IS NULL");
            db.execSQL("UPDATE RizFactor SET Takhfif_Riz = 0 WHERE Takhfif_Riz IS NULL");
            db.execSQL("UPDATE RizFactor SET MablaghMaliyat = 0 WHERE MablaghMaliyat IS NULL");
            db.execSQL("UPDATE RizFactor SET MablaghAvarez = 0 WHERE MablaghAvarez IS NULL");
            db.execSQL("UPDATE RizFactor SET SumMablagh = 0 WHERE SumMablagh IS NULL");
            db.execSQL("UPDATE RizFactor SET Fi = 0 WHERE Fi IS NULL");
            db.execSQL("UPDATE RizFactor SET GeymatTamamShodeh = 0 WHERE GeymatTamamShodeh IS NULL");
        } catch (Exception e) {
            Log.e("APP_ERROR", e.toString());
        }

        if (oldVersion < 16) {
            // delete code's identity as a primary key
            boolean recreateFactor = false;
            try {
                // A primary-key flag of "1" on Code means Factor still has the old layout. Any
                // other value, or a missing Code column, skips the rebuild.
                Cursor c = db.rawQuery("PRAGMA table_info(Factor)", null);
                if (c != null && c.moveToFirst()) {
                    while (!c.isAfterLast()) {
                        if (c.getString(1).equals("Code")) { // column name
                            // check primary key flag
                            recreateFactor = c.getString(5).equals("1");
                            break;
                        }
                        c.moveToNext();
                    }
                }
                if (c != null) {
                    c.close();
                }
            } catch (Exception e) {
                Log.e("Exception", e.toString());
            }
            if (recreateFactor) {
                try {
                    db.beginTransaction();
                    // The new Factor keeps Code as NOT NULL but not as a key. Rows are copied by
                    // position from tmp, so the column order below must match the old table.
                    db.execSQL("ALTER TABLE Factor RENAME TO tmp; ");
                    db.execSQL("CREATE TABLE [Factor](" +
                            "    [Code] integer NOT NULL, " +
                            "    [CodeUser] nvarchar(50) COLLATE NOCASE, " +
                            "    [Code_Tarafh] integer NOT NULL, " +
                            "    [DateF] nvarchar(10) COLLATE NOCASE, " +
                            "    [Date_Reg] nvarchar(10) COLLATE NOCASE, " +
                            "    [Date_Edit] nvarchar(10) COLLATE NOCASE," +
                            "    [StateSanad] smallint NOT NULL, " +
                            "    [State] integer NOT NULL, " +
                            "    [Tozihat] nvarchar(200) COLLATE NOCASE, " +
                            "    [AddressTahvilKala] nvarchar(300) COLLATE NOCASE, " +
                            "    [AddressTahvilFactor] nvarchar(300) COLLATE NOCASE, " +
                            "    [KarParDaz] nvarchar(300) COLLATE NOCASE, " +
                            "    [BazarYab] integer, " +
                            "    [MablagBazarYab] integer, " +
                            "    [Takhfif] integer, " +
                            "    [Picture] blob(2147483647), " +
                            "    [Gatee] bit NOT NULL DEFAULT 0, " +
                            "    [CodeUserInsert] integer, " +
                            "    [CodeUserUpdate] integer, " +
                            "    [CodeUserGhatie] integer, " +
                            "    [SaveCase] nvarchar(300) COLLATE NOCASE, " +
                            "    [InsertTime] nvarchar(10) COLLATE NOCASE, " +
                            "    [EditTime] nvarchar(10) COLLATE NOCASE, " +
                            "    [CodeHsSanad] integer, " +
                            "    [CodeMhazineh] integer, " +
                            "    [IsSanadUpdated] bit NOT NULL DEFAULT 0, " +
                            "    [MablaghAvarez] numeric, " +
                            "    [MablaghMaliat] numeric, " +
                            "    [Code_Hs_Sanad_An] integer, " +
                            "    [SalMali] smallint NOT NULL, " +
                            "    [CodeAnbarMoghabel] smallint, " +
                            "    [CustomerDesc] nvarchar(200) COLLATE NOCASE, " +
                            "    [ID] integer NOT NULL, " +
                            "    [CodeSandogh] integer, " +
                            "    [IsEbtal] bit, " +
                            "    [SeriFactor] SMALLINT, " +
                            "    [CodeOwnerShobeh] BIGINT, " +
                            "    FOREIGN KEY([Code_Tarafh]) REFERENCES TarafH([Code]), " +
                            "    FOREIGN KEY([State]) REFERENCES FactorTypes([Code]), " +
                            "    FOREIGN KEY([SalMali], [CodeHsSanad]) REFERENCES TblSanad([SalMali], [Code]), " +
                            "    FOREIGN KEY([SalMali], [Code_Hs_Sanad_An]) REFERENCES TblSanad([SalMali], [Code]), " +
                            "    FOREIGN KEY([SalMali]) REFERENCES HS_SalMali([Code]));");
                    // The indexes are created after the copy. Factor_IX_Factor is unique on ID,
                    // SalMali and State, so existing duplicates of that triple make it fail, and
                    // the whole Factor rebuild then rolls back.
                    db.execSQL("INSERT INTO Factor" +
                            "    SELECT * " +
                            "    FROM tmp; ");
                    db.execSQL("DROP table tmp ;");
                    db.execSQL("    CREATE INDEX [Factor_Ix_Factor1]" +
                            "    ON [Factor](" +
                            "    [SalMali] DESC, " +
                            "    [DateF] DESC);");
                    db.execSQL("    CREATE UNIQUE INDEX [Factor_IX_Factor]" +
                            "    ON [Factor](" +
                            "    [ID] DESC, " +
                            "    [SalMali] DESC, " +
                            "    [State] DESC);");
                    db.execSQL("   CREATE INDEX [Factor_IX_Factor_Salmali]" +
                            "   ON [Factor](" +
                            "    [SalMali] DESC, " +
                            "    [State] DESC);");
                    db.execSQL("CREATE INDEX [Factor_Ix_Factor_State]" +
                            "ON [Factor](" +
                            "    [Code_Tarafh] DESC, " +
                            "    [Code] DESC, " +
                            "    [SalMali] DESC, " +
                            "    [State] DESC);");
                    db.setTransactionSuccessful();
                    db.endTransaction();
                } catch (Exception e) {
                    Log.e("Exception", e.toString());
                    db.endTransaction();
                }
            }
            // remove FK from RizFactor
            boolean recreateRizFactor = false;
            try {
                // foreign_key_list gives the referenced table at index 2. Any foreign key that
                // points at Factor marks RizFactor for a rebuild.
                Cursor c = db.rawQuery("PRAGMA foreign_key_list(RizFactor);", null);
                if (c != null && c.moveToFirst()) {
                    while (!c.isAfterLast()) {
                        if (c.getString(2).equals("Factor")) { // `table` column name - referenced table
                            // if Factor is foreign referenced
                            recreateRizFactor = true;
                            break;
                        }
                        c.moveToNext();
                    }
                }
                if (c != null) {
                    c.close();
                }
            } catch (Exception e) {
                Log.e("Exception", e.toString());
            }
            if (recreateRizFactor) {
                try {
                    db.beginTransaction();
                    db.execSQL("ALTER TABLE RizFactor RENAME TO tmp; ");
                    // The same layout as the rebuild in the <9 block, minus the Factor_No foreign
                    // key, so the copy by position still lines up.
                    db.execSQL("CREATE TABLE [RizFactor](" +
                            "    [Code] integer PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "    [Factor_No] integer NOT NULL, " +
                            "    [Code_Anbar] integer NOT NULL, " +
                            "    [Code_kala] integer NOT NULL, " +
                            "    [Code_Unit] integer NOT NULL, " +
                            "    [Qty] float NOT NULL, " +
                            "    [Fi_forush] float, " +
                            "    [Tozihat] nvarchar(100) COLLATE NOCASE, " +
                            "    [Active_No] nvarchar(100) COLLATE NOCASE, " +
                            "    [Active_Date] nvarchar(10) COLLATE NOCASE, " +
                            "    [Tadad_Basteh] float DEFAULT 0, " +
                            "    [Takhfif_Riz] float DEFAULT 0, " +
                            "    [GeymatTamamShodeh] float, " +
                            "    [SalMali] smallint NOT NULL, " +
                            "    [MablaghMaliyat] float, " +
                            "    [MablaghAvarez] float, " +
                            "    [CodeRizMabna] integer, " +
                            "    [Code_SrvPerson] integer, " +
                            "    [Code_Hs_SanadAn] integer, " +
                            "    [SumMablagh] float, " +
                            "    [Fi] float, " +
                            "    [CanBeMabna] bit DEFAULT 1, " +
                            "    FOREIGN KEY([Code_Anbar]) REFERENCES Anbar([Code]), " +
                            "    FOREIGN KEY([SalMali]) REFERENCES HS_SalMali([Code]), " +
                            "    FOREIGN KEY([Code_kala]) REFERENCES Kala([Code]), " +
                            "    FOREIGN KEY([Code_Unit]) REFERENCES Kala_Unit([Code]));");
                    db.execSQL("INSERT INTO RizFactor" +
                            "    SELECT * " +
                            "    FROM tmp; ");
                    db.execSQL("DROP table tmp ;");
                    db.setTransactionSuccessful();
                    db.endTransaction();
                } catch (Exception e) {
                    Log.e("Exception", e.toString());
                    db.endTransaction();
                }
            }
        }

        // Stores the Code of the first active Money row as text in every Factor row whose SaveCase
        // is NULL. With no active row, no Factor row changes.
        if (oldVersion < 18) {
            try {
                Cursor cursor = db.rawQuery("select Code from Money where IsActive = 1", null);

                if (cursor != null && cursor.moveToFirst()) {
                    db.execSQL("update Factor set SaveCase ='" + cursor.getString(0) + "' where saveCase is null");
                }
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                Log.e("APP_ERROR", e.toString());
            }
        }

        // Seeds the next two HS_SalMali codes and widens two-digit dates. All of this happens only
        // when code 1400 is absent, so it runs at most once per file.
        if (oldVersion <= 36) {
            try {
                Cursor cursor = db.rawQuery("select * from HS_SalMali Where Code=1400", null);
                if (cursor != null) {
                    if (cursor.getCount() == 0) {
                        db.execSQL("INSERT INTO HS_SalMali(Code,Tozihat,Start_Date,End_Date,IsReadOnly,IsActive) Values(1400,'1400','1400/01/01','1400/12/30',0,1)");
                        db.execSQL("INSERT INTO HS_SalMali(Code,Tozihat,Start_Date,End_Date,IsReadOnly,IsActive) Values(1401,'1401','1401/01/01','1401/12/30',0,1)");
                        // Adds the prefix "13" to any date exactly 8 characters long. Example: a
                        // value shaped YY/MM/DD (8 characters) becomes a 10-character YYYY/MM/DD.
                        // Values of any other length are left unchanged.
                        db.execSQL("UPDATE HS_SalMali SET Start_Date = Case WHEN LENGTH(Start_Date)=8  THEN  '13'|| Start_Date ELSE Start_Date END " +
                                ",End_Date =CASE WHEN LENGTH(End_Date)=8 THEN '13'||End_Date ELSE End_Date END");

                        // Only DateF and Date_Reg are widened. Date_Edit and other date columns
                        // keep their length.
                        db.execSQL("UPDATE Factor SET DateF = Case WHEN LENGTH(DateF)=8  THEN  '13'|| DateF ELSE DateF END " +
                                ",Date_Reg =CASE WHEN LENGTH(Date_Reg)=8 THEN '13'||Date_Reg ELSE Date_Reg END");
                    }
                    cursor.close();
                }


                // This check runs apart from the HS_SalMali check. CodeRiz 14 may already exist
                // from the <8 block, and in that case none of rows 14–17 are inserted.
                Cursor cursor1 = db.rawQuery("select * from Sl_DefaultElements Where CodeRiz=14", null);
                if (cursor1 != null) {
                    if (cursor1.getCount() == 0) {
                        db.execSQL("insert into Sl_DefaultElements (CodeRiz, Radif, TypeName, Qty, StateSabt, SalMali) VALUES" +
                                "(14,14,'\u0645\u0627\u0644\u06cc\u0627\u062a','6%',1,1400)," +
                                "(15,15,'\u0639\u0648\u0627\u0631\u0636','3%',1,1400)," +
                                "(16,16,'\u0645\u0627\u0644\u06cc\u0627\u062a','6%',1,1401)," +
                                "(17,17,'\u0639\u0648\u0627\u0631\u0636','3%',1,1401)" +
                                "");
                    }
                    cursor1.close();

                }
            } catch (Exception ex) {
                Log.d("TAG", ex.getMessage());
            }

        }
        // These inserts have no existence check. If any code already exists, that statement fails
        // and every later statement in this block is skipped.
        if (oldVersion <= 55) {
            try {
                db.execSQL("INSERT INTO HS_SalMali(Code,Tozihat,Start_Date,End_Date,IsReadOnly,IsActive) Values(1402,'1402','1402/01/01','1402/12/29',0,1)");
                db.execSQL("INSERT INTO HS_SalMali(Code,Tozihat,Start_Date,End_Date,IsReadOnly,IsActive) Values(1403,'1403','1403/01/01','1403/12/30',0,1)");

                // Gives each Kala row without a SHENASEH its own CODE as the value.
                db.execSQL("UPDATE KALA SET SHENASEH =CODE WHERE SHENASEH IS NULL");
                db.execSQL("insert into Sl_DefaultElements (CodeRiz, Radif, TypeName, Qty, StateSabt, SalMali) VALUES" +
                        "(18,18,'\u0645\u0627\u0644\u06cc\u0627\u062a','6%',1,1402)," +
                        "(19,19,'\u0639\u0648\u0627\u0631\u0636','3%',1,1402)," +
                        "(20,20,'\u0645\u0627\u0644\u06cc\u0627\u062a','6%',1,1403)," +
                        "(21,21,'\u0639\u0648\u0627\u0631\u0636','3%',1,1403)" +
                        "");
            } catch (Exception ex) {
                Log.d("TAG", ex.getMessage());
            }
        }

        // Changes Qty for the two default type names, only for SalMali codes greater than 1401.
        // Rows for earlier codes keep their values.
        if (oldVersion <= 65) {
            try {
                db.execSQL("UPDATE Sl_DefaultElements SET Qty = 0 WHERE SalMali > 1401" + " AND TypeName = '\u0645\u0627\u0644\u06cc\u0627\u062a';");
                db.execSQL("UPDATE Sl_DefaultElements SET Qty = 9 WHERE SalMali > 1401" + " AND TypeName = '\u0639\u0648\u0627\u0631\u0636';");
            } catch (Exception ex) {
                Log.d("TAG", ex.getMessage());
            }
        }


        // One try covers everything here, so if the first ALTER fails (for example because Name
        // already exists), Khz_Sandogh, the table rebuilds and the BANK columns are all skipped.
        if (oldVersion <= 68) {
            try {
                db.execSQL("ALTER TABLE Trs_Hazineh_Daramad ADD COLUMN Name VARCHAR;");
                db.execSQL("DELETE FROM Trs_NoeAmaliyat WHERE Code > 2 ;");

                // No IF EXISTS, so a file without Khz_Sandogh stops the block here. The table is
                // then rebuilt with only the one default row inserted below.
                db.execSQL("DROP TABLE Khz_Sandogh;");
                db.execSQL("CREATE TABLE Khz_Sandogh (" +
                        "[Code] INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," +
                        " [HesabNo] NVARCHAR(50) COLLATE NOCASE," +
                        "[Name] NVARCHAR(300) COLLATE NOCASE," +
                        "[Tozihat] NVARCHAR(300) COLLATE NOCASE," +
                        "[HesabChkNz] NVARCHAR(50) COLLATE NOCASE," +
                        "[HesabChkBr] NVARCHAR(50) COLLATE NOCASE," +
                        "[CodeUser] INTEGER)");
                db.execSQL("INSERT INTO Khz_Sandogh(Code, HesabNo, Name) VALUES (1, '1', '\u0635\u0646\u062f\u0648\u0642');");

                // Foreign-key checks are turned off around the renames, and the transaction is raw
                // SQL, separate from the beginTransaction calls used in other blocks.
                db.execSQL("PRAGMA foreign_keys=off; ");
                db.execSQL("BEGIN TRANSACTION; ");
                // The previous tables are kept under the _old names, and new empty tables take the
                // original names.
                db.execSQL("ALTER TABLE Trs_Rizsanad RENAME TO _Trs_Rizsanad_old;");
                db.execSQL("CREATE TABLE Trs_Rizsanad ( " +
                        "  [CodeRiz] INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "  [CodeSanads] INTEGER NOT NULL, " +
                        "  [CodeBank] INTEGER, " +
                        "  [CodeSandog] INTEGER, " +
                        "  [CodeTarafHesab] INTEGER NOT NULL, " +
                        "  [CodeMoain] INTEGER, " +
                        "  [CodeTafsil] INTEGER, " +
                        "  [CodeMarkazHazineh] INTEGER, " +
                        "  [Date_Paygri] VARCHAR, " +
                        "  [Code_Paygri] NVARCHAR(50), " +
                        "  [Sumery] NVARCHAR(500), " +
                        "  [Code_Check_Dar] INTEGER, " +
                        "  [Code_Check_Par] INTEGER, " +
                        "  [CodemabnaRiz] INTEGER, " +
                        "  [CodeProject] INTEGER, " +
                        "  [CodeLinkRiz] INTEGER, " +
                        "  [CodeNoeAmaliyat] INTEGER NOT NULL, " +
                        "  [CodeHazinehDaramad] INTEGER, " +
                        "  [Mablagh] INTEGER DEFAULT 0, " +
                        "  [StateCheque] INTEGER, " +
                        "   FOREIGN KEY([CodeSanads]) REFERENCES Trs_SanadS([Code]), " +
                        "   FOREIGN KEY([CodeBank]) REFERENCES BANK([Code]), " +
                        "   FOREIGN KEY([CodeSandog]) REFERENCES Khz_Sandogh([Code]), " +
                        "   FOREIGN KEY([CodeTarafHesab]) REFERENCES TarafH([Code]) " +
                        ");");

                db.execSQL("ALTER TABLE Trs_SanadS RENAME TO _Trs_SanadS_old");
                db.execSQL("CREATE TABLE Trs_SanadS (" +
                        "[Code] INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                        "[CodeAtfSanad] INTEGER," +
                        "[Salmali] SMALLINT," +
                        "[Date] VARCHAR(10) COLLATE NOCASE," +
                        "[CodeHs_Sanad] INTEGER," +
                        "[IsUpdated] BOOLEAN NOT NULL DEFAULT 0," +
                        "[RegDate] VARCHAR(10) COLLATE NOCASE," +
                        "[Usercode] INTEGER," +
                        "[Summery] nvarchar(500) COLLATE NOCASE);");
                // If a statement between BEGIN and this COMMIT throws, the catch below only logs.
                // The raw transaction is not ended here, and foreign keys stay off.
                db.execSQL("COMMIT;");

                db.execSQL("PRAGMA foreign_keys = on");

                // Plain ADD with no COLUMN keyword is still valid SQLite. Each ALTER fails if the
                // column already exists, so a second run of this block stops before this point
                // anyway.
                db.execSQL("ALTER TABLE BANK ADD accountNo VARCHAR(255)");
                db.execSQL("ALTER TABLE BANK ADD creditCardNo VARCHAR(255)");
                db.execSQL("ALTER TABLE BANK ADD shabaCode VARCHAR(255)");
                db.execSQL("ALTER TABLE BANK ADD irBankCode INTEGER");

                System.out.println("DATABASE UPGRADES DONE");

            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }

        // Sets UserCode to 0 for every LUsers row, with no WHERE clause.
        if (oldVersion <= 69) {
            try {
                db.execSQL("UPDATE LUsers SET UserCode = 0");
            } catch (Exception e) {
                Log.e("restoreErr", "on oldVersion <= 69");
                e.printStackTrace();
            }
        }

        // Adds FactorCode to Trs_SanadS. If the column exists the ALTER throws, and the error is
        // only logged.
        if (oldVersion <= 715) {

            try {
                db.execSQL("ALTER TABLE Trs_SanadS ADD COLUMN FactorCode INTEGER;");
            } catch (Exception e) {
                Log.e("updateDatabase", "on oldVersion < 715");
                e.printStackTrace();
            }
        }

        // Inserts HS_SalMali code 1404 without IsActive, so that column takes its table default. A
        // duplicate code makes the insert fail, which is logged.
        if (oldVersion <= 716) {
            try {
                db.execSQL("insert into HS_SalMali(Code, Tozihat, Start_Date, End_Date, IsReadOnly) values (1404, 1404, '1404/01/01', '1404/12/29', 0)");
            } catch (Exception e) {
                Log.e("updateDatabase", "on oldVersion <= 716");
                e.printStackTrace();
            }
        }

        // Three column additions and then four default tax rows, all in one try. If any ALTER
        // fails because the column exists, the tax rows are skipped too.
        if (oldVersion <= 720) {
            try {
                db.execSQL("ALTER TABLE LUsers ADD COLUMN email VARCHAR(255)");
                db.execSQL("ALTER TABLE Gn_CompanyInfo ADD COLUMN SealImage BLOB(2147483647)");
                db.execSQL("ALTER TABLE LUsers ADD COLUMN SignatureImage BLOB(2147483647)");
                
                // Qty goes in as plain numbers here, while older blocks used text such as '6%', so
                // code that reads Qty may meet both forms.
                db.execSQL("INSERT INTO Sl_DefaultElements(CodeRiz, Radif, TypeName, Qty, StateSabt, SalMali) VALUES " +
                        "(22,22,'\u0645\u0627\u0644\u06cc\u0627\u062a',10,1,1404)," +
                        "(23,23,'\u0639\u0648\u0627\u0631\u0636',0,1,1404)," +
                        "(24,24,'\u0645\u0627\u0644\u06cc\u0627\u062a',12,1,1405)," +
                        "(25,25,'\u0639\u0648\u0627\u0631\u0636',0,1,1405)");
            } catch (Exception e) {
                Log.e("updateDatabase", "on oldVersion <= 720");
            }
        }
    }

    /**
     * Runs any SQL through rawQuery on the writable database and never throws. The list always has
     * two slots. Slot 0 holds the result cursor moved to its first row, or null when there are no
     * rows or an error. Slot 1 holds a one-column "message" cursor with "Success" or the exception
     * message.
     */
    public final ArrayList<Cursor> executeQuery(String sql) {
        SQLiteDatabase db = getWritableDatabase();
        String[] columns = new String[]{"message"};
        // Both slots are pre-filled with null, so the set calls below replace entries and the list
        // size stays at two.
        ArrayList<Cursor> alc = new ArrayList<Cursor>(2);
        MatrixCursor Mcursor = new MatrixCursor(columns);
        alc.add(null);
        alc.add(null);

        try {
            // A statement that returns no rows still reports "Success", and its empty cursor is
            // closed here instead of being handed back.
            Cursor cursor = db.rawQuery(sql, null);
            Mcursor.addRow(new Object[]{"Success"});
            alc.set(1, Mcursor);
            // The caller owns the returned cursor in slot 0 and must close it.
            if (cursor != null && cursor.getCount() > 0) {
                alc.set(0, cursor);
                cursor.moveToFirst();
            } else if (cursor != null) {
                cursor.close();
            }
            return alc;
        } catch (SQLException se) {
            Log.d("printing exception", se.getMessage());
            Mcursor.addRow(new Object[]{"" + se.getMessage()});
            alc.set(1, Mcursor);
            return alc;
        } catch (Exception e) {
            Log.d("printing exception", e.getMessage());
            Mcursor.addRow(new Object[]{"" + e.getMessage()});
            alc.set(1, Mcursor);
            return alc;
        }
    }

    /**
     * First opens the backup as a temporary file and checks it, then deletes that file. Only if
     * the check passed does it replace gheyasshop.db with the backup and run upgradeSchema on it.
     * Returns true when the restore went ahead and false when it was refused.
     */
    public final boolean restoreFromBackup(Context context, Uri uri) {
        // Version 1000 is passed for the temporary file. Opening it for writing goes through the
        // open-helper path, so the backup is migrated in the temporary copy before the check reads
        // it.
        DatabaseHelper tempDb = open2(context, "tempDb", uri, true);
        tempDb.lastError = null;
        try {
            // The database field may already be set on the helper, so it is reused if present
            // rather than opened a second time.
            if (tempDb.database == null) {
                tempDb.database = tempDb.getWritableDatabase();
            }
            // Serves as a validity probe. The count is read and thrown away, and only an exception
            // from opening or querying marks the backup invalid.
            Cursor cursor = tempDb.database.rawQuery("select Count(*)  from  HS_SalMali", null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    cursor.getInt(0);
                }
                cursor.close();
            }
        } catch (Exception e) {
            tempDb.lastError = e.getMessage();
        }
        // Validity means only that no exception reached lastError after it was cleared at the
        // start of this method.
        boolean valid = tempDb.lastError == null;
        tempDb.close();
        // The temporary file is deleted whether or not the check passed, so a later restore always
        // decrypts the backup afresh.
        File oldDBfile = new File(DatabaseHelper2.defaultName + "tempDb");
        if (oldDBfile.exists()) {
            oldDBfile.delete();
        }

        // On success the main file is deleted first, because the constructor copies only when the
        // target file is missing.
        if (valid) {
            File oldDBfile2 = new File(defaultName + "gheyasshop.db");
            if (oldDBfile2.exists()) {
                oldDBfile2.delete();
            }
            // open2 with a null path goes back to gheyasshop.db at the default version 723,
            // decrypts uri into it and makes this new helper the shared instance.
            SQLiteDatabase db = open2(context, null, uri, false).getWritableDatabase();
            FontHelper fontHelper = FontHelper.getInstance(context);
            Context appContext = fontHelper.context;
            int databaseVersion = 1;
            try {
                databaseVersion = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionCode;
            } catch (Exception ex) {
                Log.e("Error", ex.toString());
            }
            // Opening the restored file already ran onUpgrade from its own version, so only the
            // steps that every version runs are left.
            upgradeSchema(db, db.getVersion());

            // Returns true once the restored file is open and upgradeSchema has run. Errors inside
            // that run are logged rather than reported.
            return true;
        }
        // Refused: the app stays on its own database, not the temporary one opened for the check.
        configure(context, null, null);
        // The temporary helper from open2 is still the shared instance at this point. Setting it
        // back to this helper, after configure has reset the statics, makes later callers use the
        // live database again.
        instance = this;
        return false;
    }
}
