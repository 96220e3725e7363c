package weltarex.wordpress.com.libs

import android.content.Context
import android.content.ContextWrapper
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * Field names stay upper case on purpose, hence the suppressed lint warning.
 */
@Suppress("PrivatePropertyName")
class Connection : SQLiteOpenHelper {
    private var DB_PATH = ""
    private var DB_NAME = ""
    private var myContext: Context? = null


    /**
     * The helper opens path+dbname, so path must end with a separator.
     */
    constructor(context: Context? , dbname: String, path:String):super(context,path+dbname,null,1){
        this.DB_PATH = path
        DB_NAME = dbname
    }
    /**
     * cons to use
     * @param dbname: name of database
     */
    constructor(context: Context?,dbname: String):super(context,dbname,null,1){
                // Only this constructor keeps the context, and copyDatabase needs it; after the
                // other constructor myContext is null and copying throws.
                this.myContext = context
                // the parent directory has no trailing separator
                this.DB_PATH = ContextWrapper(myContext).getDatabasePath(dbname).parent + "/"
                this.DB_NAME = dbname
        }


    /**
     * The schema comes from the bundled asset file, so nothing is created here.
     */
    override fun onCreate(db: SQLiteDatabase) {
        // do nothing
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
       // do nothing
    }
    /**
     * Creates an empty database on the system and rewrites it with your own database.
     */
    fun createDatabase(){
        var dbExist = checkDatabase()
        if (dbExist){
            // do nothing - database already exist
        }else{
            // Opening the helper first makes the system create the database file and its folder,
            // so the copy below has a place to write; it is closed again so that the next open
            // reads the copied file.
            this.readableDatabase
            close()
            try {
                copyDatabase()
            } catch (e: Exception) {
                e.printStackTrace()
                // No file is left behind, so the next call copies again.
                SQLiteDatabase.deleteDatabase(File(DB_PATH+DB_NAME))
            }
        }
    }

    private fun checkDatabase():Boolean{
        var checkDb: SQLiteDatabase? = null
        try {
            val myPath = DB_PATH+DB_NAME
            // Opening read-only is the existence test; a failure to open counts as no database.
            checkDb = SQLiteDatabase.openDatabase(myPath,null,SQLiteDatabase.OPEN_READONLY)
        }catch (e:Exception){
            e.printStackTrace()
        }
        if (checkDb !=null){
            checkDb.close()
        }
        return checkDb!=null
    }
    /**
     * Copies your database from your local assets-folder to the just created empty database in the
     * system folder, from where it can be accessed and handled.
     * This is done by transferring byte stream.
     */
    private fun copyDatabase(){
        var myInput: InputStream? = null
        var myOutput: FileOutputStream? = null
        try {
            // The asset must carry the same name as the database.
            myInput = myContext!!.resources.assets.open(DB_NAME)
            val outFileName = DB_PATH+DB_NAME
            myOutput = FileOutputStream(outFileName)

            //Transfer bytes from the inputfile to the outputfile
            var buffer = ByteArray(1024)
            // Copies in 1024-byte chunks until read returns -1 at end of stream; a zero-length
            // read also ends the loop.
            do {
                var length = myInput.read(buffer)
                if (length>0)
                    myOutput.write(buffer,0,length)
            }while (length>0)
            //Close the streams
            myOutput.flush()
            myOutput.close()
            myInput.close()
        } catch (e: IOException) {
            e.printStackTrace()
            // A partial copy is removed, so the next call copies again.
            SQLiteDatabase.deleteDatabase(File(DB_PATH+DB_NAME))
        } finally {
            myInput?.close()
            myOutput?.close()
        }
    }

}
