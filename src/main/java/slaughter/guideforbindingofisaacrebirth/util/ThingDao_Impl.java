/*
 * Reads rows of the SQLite table things through a RoomDatabase and maps them onto NewThing,
 * CharacterTuple or SynergyTuple objects; every statement here is a SELECT, so nothing in the
 * table is changed. Each query method follows the same path. It builds the SQL and takes a
 * statement from Room's pool sized to its placeholder count, then binds any arguments starting at
 * index 1 and runs the query. It resolves column indexes once, copies row values into new objects
 * through their setters, and finally closes the cursor and releases the statement. The only state
 * is the database handle given to the constructor, so the methods need no particular call order.
 */
package slaughter.guideforbindingofisaacrebirth.util;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ThingDao_Impl implements ThingDao {
  // Database that every query in this class runs against. It is final and set only in the
  // constructor, and the class holds no other fields, so a result depends only on what the table
  // contains at the moment of the call.
  private final RoomDatabase __db;

  // Stores the database and does nothing else: no query runs and no check is made here, so a null
  // db is not noticed until the first method calls __db.query and gets a NullPointerException.
  public ThingDao_Impl(RoomDatabase db) {
    this.__db = db;
  }

  // Returns every row of things as a NewThing with all 36 columns copied in. There is no WHERE and
  // no ORDER BY, so the list order is whatever SQLite produces and callers should not depend on
  // it. An empty table gives an empty list, not null.
  @Override
  public List<NewThing> getAll() {
    // SELECT * makes the cursor's columns follow the table definition; the name lookups below, not
    // the column positions, decide which value reaches which setter.
    final String _sql = "SELECT * FROM things";
    // Takes a statement object from Room's shared pool with room for 0 bound arguments, matching
    // the placeholder-free SQL; it must go back to the pool through release, which the finally
    // block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs the query at once; the returned cursor owns the result rows and is closed in the
    // finally block below once the list has been built.
    final Cursor _cursor = __db.query(_statement);
    // All cursor reading sits inside try so that a failing column lookup or setter still leads to
    // the cursor being closed and the statement released.
    try {
      // Each column position is looked up by name once before the loop, and rows are then read by
      // index. getColumnIndexOrThrow throws IllegalArgumentException when a name is missing from
      // the result, so renaming a table column without changing these strings makes the whole call
      // fail before any row is read.
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfSecondname = _cursor.getColumnIndexOrThrow("secondname");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfDesc = _cursor.getColumnIndexOrThrow("desc");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMethod = _cursor.getColumnIndexOrThrow("method");
      final int _cursorIndexOfFloor = _cursor.getColumnIndexOrThrow("floor");
      final int _cursorIndexOfBugs = _cursor.getColumnIndexOrThrow("bugs");
      final int _cursorIndexOfTips = _cursor.getColumnIndexOrThrow("tips");
      final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
      final int _cursorIndexOfEffect = _cursor.getColumnIndexOrThrow("effect");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfRecharge = _cursor.getColumnIndexOrThrow("recharge");
      final int _cursorIndexOfTags = _cursor.getColumnIndexOrThrow("tags");
      // The table column is called pool while the property setter is setPools; this string must
      // match the column, so renaming the Java property does not change it.
      final int _cursorIndexOfPools = _cursor.getColumnIndexOrThrow("pool");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("notes");
      final int _cursorIndexOfMeaning = _cursor.getColumnIndexOrThrow("meaning");
      final int _cursorIndexOfPaper = _cursor.getColumnIndexOrThrow("paper");
      final int _cursorIndexOfBehavior = _cursor.getColumnIndexOrThrow("behavior");
      final int _cursorIndexOfChampion = _cursor.getColumnIndexOrThrow("champion");
      final int _cursorIndexOfTrivia = _cursor.getColumnIndexOrThrow("trivia");
      final int _cursorIndexOfConditions = _cursor.getColumnIndexOrThrow("conditions");
      final int _cursorIndexOfGoal = _cursor.getColumnIndexOrThrow("goal");
      // Column names with underscores (unlocked_by, actual_character, force_no_related) map to
      // camel-case setters; the string has to match the column spelling exactly.
      final int _cursorIndexOfUnlockedBy = _cursor.getColumnIndexOrThrow("unlocked_by");
      final int _cursorIndexOfUnlocks = _cursor.getColumnIndexOrThrow("unlocks");
      final int _cursorIndexOfActualCharacter = _cursor.getColumnIndexOrThrow("actual_character");
      final int _cursorIndexOfForceNoRelated = _cursor.getColumnIndexOrThrow("force_no_related");
      final int _cursorIndexOfHead = _cursor.getColumnIndexOrThrow("head");
      final int _cursorIndexOfAfterbirth = _cursor.getColumnIndexOrThrow("afterbirth");
      // The column is spelled afterbirthurl in lower case, while the setter is setAfterbirthURL;
      // only the column spelling matters for the lookup.
      final int _cursorIndexOfAfterbirthURL = _cursor.getColumnIndexOrThrow("afterbirthurl");
      final int _cursorIndexOfAfterbirthPlus = _cursor.getColumnIndexOrThrow("afterbirthplus");
      final int _cursorIndexOfExtra = _cursor.getColumnIndexOrThrow("extra");
      final int _cursorIndexOfAntibirth = _cursor.getColumnIndexOrThrow("antibirth");
      final int _cursorIndexOfRepentance = _cursor.getColumnIndexOrThrow("repentance");
      // getCount is used only as the list's starting capacity so it does not need to grow while
      // rows are added; the final size comes from the rows actually appended in the loop.
      final List<NewThing> _result = new ArrayList<NewThing>(_cursor.getCount());
      // A fresh cursor sits before the first row, so moveToNext both advances and ends the loop
      // when it returns false; with zero rows the body is skipped and the empty list is returned.
      while(_cursor.moveToNext()) {
        final NewThing _item;
        // A separate NewThing per row; reusing one object would leave every list entry pointing at
        // the same instance holding the last row's values.
        _item = new NewThing();
        final int _tmpUid;
        // uid is read with getInt. In this method every other column, including id, goes through
        // getString, whatever type SQLite stored it as.
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpSecondname;
        _tmpSecondname = _cursor.getString(_cursorIndexOfSecondname);
        _item.setSecondname(_tmpSecondname);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final String _tmpDesc;
        _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        _item.setDesc(_tmpDesc);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpMethod;
        _tmpMethod = _cursor.getString(_cursorIndexOfMethod);
        _item.setMethod(_tmpMethod);
        final String _tmpFloor;
        _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
        _item.setFloor(_tmpFloor);
        final String _tmpBugs;
        _tmpBugs = _cursor.getString(_cursorIndexOfBugs);
        _item.setBugs(_tmpBugs);
        final String _tmpTips;
        _tmpTips = _cursor.getString(_cursorIndexOfTips);
        _item.setTips(_tmpTips);
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        _item.setMessage(_tmpMessage);
        final String _tmpEffect;
        _tmpEffect = _cursor.getString(_cursorIndexOfEffect);
        _item.setEffect(_tmpEffect);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpRecharge;
        _tmpRecharge = _cursor.getString(_cursorIndexOfRecharge);
        _item.setRecharge(_tmpRecharge);
        final String _tmpTags;
        _tmpTags = _cursor.getString(_cursorIndexOfTags);
        _item.setTags(_tmpTags);
        final String _tmpPools;
        _tmpPools = _cursor.getString(_cursorIndexOfPools);
        // Value from the pool column, the same column that getPoolThings filters on.
        _item.setPools(_tmpPools);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        // id is a separate column from uid and is read as text here, while uid above is read as an
        // int.
        _item.setId(_tmpId);
        final String _tmpNotes;
        _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        _item.setNotes(_tmpNotes);
        final String _tmpMeaning;
        _tmpMeaning = _cursor.getString(_cursorIndexOfMeaning);
        _item.setMeaning(_tmpMeaning);
        final String _tmpPaper;
        _tmpPaper = _cursor.getString(_cursorIndexOfPaper);
        _item.setPaper(_tmpPaper);
        final String _tmpBehavior;
        _tmpBehavior = _cursor.getString(_cursorIndexOfBehavior);
        _item.setBehavior(_tmpBehavior);
        final String _tmpChampion;
        _tmpChampion = _cursor.getString(_cursorIndexOfChampion);
        _item.setChampion(_tmpChampion);
        final String _tmpTrivia;
        _tmpTrivia = _cursor.getString(_cursorIndexOfTrivia);
        _item.setTrivia(_tmpTrivia);
        final String _tmpConditions;
        _tmpConditions = _cursor.getString(_cursorIndexOfConditions);
        _item.setConditions(_tmpConditions);
        final String _tmpGoal;
        _tmpGoal = _cursor.getString(_cursorIndexOfGoal);
        _item.setGoal(_tmpGoal);
        final String _tmpUnlockedBy;
        _tmpUnlockedBy = _cursor.getString(_cursorIndexOfUnlockedBy);
        _item.setUnlockedBy(_tmpUnlockedBy);
        final String _tmpUnlocks;
        _tmpUnlocks = _cursor.getString(_cursorIndexOfUnlocks);
        _item.setUnlocks(_tmpUnlocks);
        final String _tmpActualCharacter;
        _tmpActualCharacter = _cursor.getString(_cursorIndexOfActualCharacter);
        _item.setActualCharacter(_tmpActualCharacter);
        final String _tmpForceNoRelated;
        _tmpForceNoRelated = _cursor.getString(_cursorIndexOfForceNoRelated);
        _item.setForceNoRelated(_tmpForceNoRelated);
        final String _tmpHead;
        _tmpHead = _cursor.getString(_cursorIndexOfHead);
        _item.setHead(_tmpHead);
        final String _tmpAfterbirth;
        _tmpAfterbirth = _cursor.getString(_cursorIndexOfAfterbirth);
        _item.setAfterbirth(_tmpAfterbirth);
        final String _tmpAfterbirthURL;
        _tmpAfterbirthURL = _cursor.getString(_cursorIndexOfAfterbirthURL);
        _item.setAfterbirthURL(_tmpAfterbirthURL);
        final String _tmpAfterbirthPlus;
        _tmpAfterbirthPlus = _cursor.getString(_cursorIndexOfAfterbirthPlus);
        _item.setAfterbirthPlus(_tmpAfterbirthPlus);
        final String _tmpExtra;
        _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        _item.setExtra(_tmpExtra);
        final String _tmpAntibirth;
        _tmpAntibirth = _cursor.getString(_cursorIndexOfAntibirth);
        _item.setAntibirth(_tmpAntibirth);
        final String _tmpRepentance;
        _tmpRepentance = _cursor.getString(_cursorIndexOfRepentance);
        _item.setRepentance(_tmpRepentance);
        // Added only after all 36 setters have run, so the list holds fully populated objects in
        // cursor order.
        _result.add(_item);
      }
      // Returning from inside try still runs the finally block before the caller receives the
      // list.
      return _result;
    } finally {
      // Closing releases the cursor's result rows; this runs on both the normal and the exception
      // path.
      _cursor.close();
      // Gives the statement back to Room's pool for later acquire calls; _statement must not be
      // used after this line.
      _statement.release();
    }
  }

  // Looks up the single row with the given uid and maps it to a NewThing, or returns null when no
  // row has that uid. Because of LIMIT 1, if uid were not unique only the first row SQLite
  // produces is read.
  @Override
  public NewThing findByUID(int uid) {
    // The one ? stands for the uid value; LIMIT 1 lets SQLite stop after the first match.
    final String _sql = "SELECT * FROM things WHERE uid = ? LIMIT 1";
    // Capacity 1 matches the single placeholder; binding at an index outside 1 to capacity is not
    // possible on this statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bind positions start at 1, as in SQLite, not at 0.
    int _argIndex = 1;
    // The int argument is widened to long for bindLong; a call with uid 42 runs the query as if it
    // read WHERE uid = 42.
    _statement.bindLong(_argIndex, uid);
    final Cursor _cursor = __db.query(_statement);
    try {
      // These lookups happen even when no row matches, so a missing column still throws for an
      // unknown uid.
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfSecondname = _cursor.getColumnIndexOrThrow("secondname");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfDesc = _cursor.getColumnIndexOrThrow("desc");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMethod = _cursor.getColumnIndexOrThrow("method");
      final int _cursorIndexOfFloor = _cursor.getColumnIndexOrThrow("floor");
      final int _cursorIndexOfBugs = _cursor.getColumnIndexOrThrow("bugs");
      final int _cursorIndexOfTips = _cursor.getColumnIndexOrThrow("tips");
      final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
      final int _cursorIndexOfEffect = _cursor.getColumnIndexOrThrow("effect");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfRecharge = _cursor.getColumnIndexOrThrow("recharge");
      final int _cursorIndexOfTags = _cursor.getColumnIndexOrThrow("tags");
      final int _cursorIndexOfPools = _cursor.getColumnIndexOrThrow("pool");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("notes");
      final int _cursorIndexOfMeaning = _cursor.getColumnIndexOrThrow("meaning");
      final int _cursorIndexOfPaper = _cursor.getColumnIndexOrThrow("paper");
      final int _cursorIndexOfBehavior = _cursor.getColumnIndexOrThrow("behavior");
      final int _cursorIndexOfChampion = _cursor.getColumnIndexOrThrow("champion");
      final int _cursorIndexOfTrivia = _cursor.getColumnIndexOrThrow("trivia");
      final int _cursorIndexOfConditions = _cursor.getColumnIndexOrThrow("conditions");
      final int _cursorIndexOfGoal = _cursor.getColumnIndexOrThrow("goal");
      final int _cursorIndexOfUnlockedBy = _cursor.getColumnIndexOrThrow("unlocked_by");
      final int _cursorIndexOfUnlocks = _cursor.getColumnIndexOrThrow("unlocks");
      final int _cursorIndexOfActualCharacter = _cursor.getColumnIndexOrThrow("actual_character");
      final int _cursorIndexOfForceNoRelated = _cursor.getColumnIndexOrThrow("force_no_related");
      final int _cursorIndexOfHead = _cursor.getColumnIndexOrThrow("head");
      final int _cursorIndexOfAfterbirth = _cursor.getColumnIndexOrThrow("afterbirth");
      final int _cursorIndexOfAfterbirthURL = _cursor.getColumnIndexOrThrow("afterbirthurl");
      final int _cursorIndexOfAfterbirthPlus = _cursor.getColumnIndexOrThrow("afterbirthplus");
      final int _cursorIndexOfExtra = _cursor.getColumnIndexOrThrow("extra");
      final int _cursorIndexOfAntibirth = _cursor.getColumnIndexOrThrow("antibirth");
      final int _cursorIndexOfRepentance = _cursor.getColumnIndexOrThrow("repentance");
      final NewThing _result;
      // moveToFirst returns false for an empty result and sends control to the else branch; no
      // loop is needed since LIMIT 1 allows at most one row.
      if(_cursor.moveToFirst()) {
        // The object is created only when a row exists, so a missing uid yields null rather than a
        // NewThing with unset fields.
        _result = new NewThing();
        final int _tmpUid;
        // uid is copied from the row even though it equals the argument, so the returned object is
        // filled the same way as in the list queries.
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _result.setUid(_tmpUid);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpSecondname;
        _tmpSecondname = _cursor.getString(_cursorIndexOfSecondname);
        _result.setSecondname(_tmpSecondname);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _result.setUrl(_tmpUrl);
        final String _tmpDesc;
        _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        _result.setDesc(_tmpDesc);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpMethod;
        _tmpMethod = _cursor.getString(_cursorIndexOfMethod);
        _result.setMethod(_tmpMethod);
        final String _tmpFloor;
        _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
        _result.setFloor(_tmpFloor);
        final String _tmpBugs;
        _tmpBugs = _cursor.getString(_cursorIndexOfBugs);
        _result.setBugs(_tmpBugs);
        final String _tmpTips;
        _tmpTips = _cursor.getString(_cursorIndexOfTips);
        _result.setTips(_tmpTips);
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        _result.setMessage(_tmpMessage);
        final String _tmpEffect;
        _tmpEffect = _cursor.getString(_cursorIndexOfEffect);
        _result.setEffect(_tmpEffect);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _result.setImage(_tmpImage);
        final String _tmpRecharge;
        _tmpRecharge = _cursor.getString(_cursorIndexOfRecharge);
        _result.setRecharge(_tmpRecharge);
        final String _tmpTags;
        _tmpTags = _cursor.getString(_cursorIndexOfTags);
        _result.setTags(_tmpTags);
        final String _tmpPools;
        _tmpPools = _cursor.getString(_cursorIndexOfPools);
        _result.setPools(_tmpPools);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpNotes;
        _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        _result.setNotes(_tmpNotes);
        final String _tmpMeaning;
        _tmpMeaning = _cursor.getString(_cursorIndexOfMeaning);
        _result.setMeaning(_tmpMeaning);
        final String _tmpPaper;
        _tmpPaper = _cursor.getString(_cursorIndexOfPaper);
        _result.setPaper(_tmpPaper);
        final String _tmpBehavior;
        _tmpBehavior = _cursor.getString(_cursorIndexOfBehavior);
        _result.setBehavior(_tmpBehavior);
        final String _tmpChampion;
        _tmpChampion = _cursor.getString(_cursorIndexOfChampion);
        _result.setChampion(_tmpChampion);
        final String _tmpTrivia;
        _tmpTrivia = _cursor.getString(_cursorIndexOfTrivia);
        _result.setTrivia(_tmpTrivia);
        final String _tmpConditions;
        _tmpConditions = _cursor.getString(_cursorIndexOfConditions);
        _result.setConditions(_tmpConditions);
        final String _tmpGoal;
        _tmpGoal = _cursor.getString(_cursorIndexOfGoal);
        _result.setGoal(_tmpGoal);
        final String _tmpUnlockedBy;
        _tmpUnlockedBy = _cursor.getString(_cursorIndexOfUnlockedBy);
        _result.setUnlockedBy(_tmpUnlockedBy);
        final String _tmpUnlocks;
        _tmpUnlocks = _cursor.getString(_cursorIndexOfUnlocks);
        _result.setUnlocks(_tmpUnlocks);
        final String _tmpActualCharacter;
        _tmpActualCharacter = _cursor.getString(_cursorIndexOfActualCharacter);
        _result.setActualCharacter(_tmpActualCharacter);
        final String _tmpForceNoRelated;
        _tmpForceNoRelated = _cursor.getString(_cursorIndexOfForceNoRelated);
        _result.setForceNoRelated(_tmpForceNoRelated);
        final String _tmpHead;
        _tmpHead = _cursor.getString(_cursorIndexOfHead);
        _result.setHead(_tmpHead);
        final String _tmpAfterbirth;
        _tmpAfterbirth = _cursor.getString(_cursorIndexOfAfterbirth);
        _result.setAfterbirth(_tmpAfterbirth);
        final String _tmpAfterbirthURL;
        _tmpAfterbirthURL = _cursor.getString(_cursorIndexOfAfterbirthURL);
        _result.setAfterbirthURL(_tmpAfterbirthURL);
        final String _tmpAfterbirthPlus;
        _tmpAfterbirthPlus = _cursor.getString(_cursorIndexOfAfterbirthPlus);
        _result.setAfterbirthPlus(_tmpAfterbirthPlus);
        final String _tmpExtra;
        _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        _result.setExtra(_tmpExtra);
        final String _tmpAntibirth;
        _tmpAntibirth = _cursor.getString(_cursorIndexOfAntibirth);
        _result.setAntibirth(_tmpAntibirth);
        final String _tmpRepentance;
        _tmpRepentance = _cursor.getString(_cursorIndexOfRepentance);
        _result.setRepentance(_tmpRepentance);
      } else {
        // Null is the not-found signal; callers have to test for it before using the result.
        _result = null;
      }
      // Returned from inside try, so the cursor is closed and the statement released before the
      // caller sees the object.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fetches every row whose uid appears in the list, one NewThing per matching row. The result
  // follows SQLite's row order, not the order of uids, and a uid listed twice still gives its row
  // once because IN only tests membership. Uids without a row are simply absent, so the result can
  // be shorter than the input.
  @Override
  public List<NewThing> findByUIDs(List<Integer> uids) {
    // The SQL is assembled per call because the number of placeholders depends on how many uids
    // are passed.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM things WHERE uid IN (");
    // uids must not be null: size() is the first thing called on it and would throw
    // NullPointerException before any SQL is built.
    final int _inputSize = uids.size();
    // Writes one ? per element separated by commas; for three uids the text becomes SELECT * FROM
    // things WHERE uid IN (?,?,?). An empty list writes nothing, giving IN (), which SQLite
    // accepts and which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed arguments plus one per list element; this must equal the number of placeholders
    // written above so every ? has a bound value.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Elements bind in list order to positions 1 to n, matching the placeholders; for [7, null, 9]
    // position 1 gets 7, position 2 gets NULL and position 3 gets 9.
    for (Integer _item : uids) {
      if (_item == null) {
        // A null element binds SQL NULL; uid IN (...) is not true for a NULL entry, so it matches
        // no row instead of causing an error.
        _statement.bindNull(_argIndex);
      } else {
        // The Integer is unboxed to a long for binding.
        _statement.bindLong(_argIndex, _item);
      }
      // Advanced after every element, null or not, so bind positions stay aligned with list
      // positions.
      _argIndex++;
    }
    // The query runs only after every placeholder is bound; running it earlier would leave
    // positions without values.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Same lookup as in getAll, since SELECT * returns the full set of table columns here too.
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfSecondname = _cursor.getColumnIndexOrThrow("secondname");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfDesc = _cursor.getColumnIndexOrThrow("desc");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMethod = _cursor.getColumnIndexOrThrow("method");
      final int _cursorIndexOfFloor = _cursor.getColumnIndexOrThrow("floor");
      final int _cursorIndexOfBugs = _cursor.getColumnIndexOrThrow("bugs");
      final int _cursorIndexOfTips = _cursor.getColumnIndexOrThrow("tips");
      final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
      final int _cursorIndexOfEffect = _cursor.getColumnIndexOrThrow("effect");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfRecharge = _cursor.getColumnIndexOrThrow("recharge");
      final int _cursorIndexOfTags = _cursor.getColumnIndexOrThrow("tags");
      final int _cursorIndexOfPools = _cursor.getColumnIndexOrThrow("pool");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("notes");
      final int _cursorIndexOfMeaning = _cursor.getColumnIndexOrThrow("meaning");
      final int _cursorIndexOfPaper = _cursor.getColumnIndexOrThrow("paper");
      final int _cursorIndexOfBehavior = _cursor.getColumnIndexOrThrow("behavior");
      final int _cursorIndexOfChampion = _cursor.getColumnIndexOrThrow("champion");
      final int _cursorIndexOfTrivia = _cursor.getColumnIndexOrThrow("trivia");
      final int _cursorIndexOfConditions = _cursor.getColumnIndexOrThrow("conditions");
      final int _cursorIndexOfGoal = _cursor.getColumnIndexOrThrow("goal");
      final int _cursorIndexOfUnlockedBy = _cursor.getColumnIndexOrThrow("unlocked_by");
      final int _cursorIndexOfUnlocks = _cursor.getColumnIndexOrThrow("unlocks");
      final int _cursorIndexOfActualCharacter = _cursor.getColumnIndexOrThrow("actual_character");
      final int _cursorIndexOfForceNoRelated = _cursor.getColumnIndexOrThrow("force_no_related");
      final int _cursorIndexOfHead = _cursor.getColumnIndexOrThrow("head");
      final int _cursorIndexOfAfterbirth = _cursor.getColumnIndexOrThrow("afterbirth");
      final int _cursorIndexOfAfterbirthURL = _cursor.getColumnIndexOrThrow("afterbirthurl");
      final int _cursorIndexOfAfterbirthPlus = _cursor.getColumnIndexOrThrow("afterbirthplus");
      final int _cursorIndexOfExtra = _cursor.getColumnIndexOrThrow("extra");
      final int _cursorIndexOfAntibirth = _cursor.getColumnIndexOrThrow("antibirth");
      final int _cursorIndexOfRepentance = _cursor.getColumnIndexOrThrow("repentance");
      // The capacity reflects matching rows, which can be fewer than uids.size() when some uids
      // have no row or repeat.
      final List<NewThing> _result = new ArrayList<NewThing>(_cursor.getCount());
      // Each matching row becomes one list entry; no row is skipped or merged.
      while(_cursor.moveToNext()) {
        final NewThing _item_1;
        _item_1 = new NewThing();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item_1.setUid(_tmpUid);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item_1.setName(_tmpName);
        final String _tmpSecondname;
        _tmpSecondname = _cursor.getString(_cursorIndexOfSecondname);
        _item_1.setSecondname(_tmpSecondname);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item_1.setUrl(_tmpUrl);
        final String _tmpDesc;
        _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        _item_1.setDesc(_tmpDesc);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item_1.setType(_tmpType);
        final String _tmpMethod;
        _tmpMethod = _cursor.getString(_cursorIndexOfMethod);
        _item_1.setMethod(_tmpMethod);
        final String _tmpFloor;
        _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
        _item_1.setFloor(_tmpFloor);
        final String _tmpBugs;
        _tmpBugs = _cursor.getString(_cursorIndexOfBugs);
        _item_1.setBugs(_tmpBugs);
        final String _tmpTips;
        _tmpTips = _cursor.getString(_cursorIndexOfTips);
        _item_1.setTips(_tmpTips);
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        _item_1.setMessage(_tmpMessage);
        final String _tmpEffect;
        _tmpEffect = _cursor.getString(_cursorIndexOfEffect);
        _item_1.setEffect(_tmpEffect);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item_1.setImage(_tmpImage);
        final String _tmpRecharge;
        _tmpRecharge = _cursor.getString(_cursorIndexOfRecharge);
        _item_1.setRecharge(_tmpRecharge);
        final String _tmpTags;
        _tmpTags = _cursor.getString(_cursorIndexOfTags);
        _item_1.setTags(_tmpTags);
        final String _tmpPools;
        _tmpPools = _cursor.getString(_cursorIndexOfPools);
        _item_1.setPools(_tmpPools);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpNotes;
        _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        _item_1.setNotes(_tmpNotes);
        final String _tmpMeaning;
        _tmpMeaning = _cursor.getString(_cursorIndexOfMeaning);
        _item_1.setMeaning(_tmpMeaning);
        final String _tmpPaper;
        _tmpPaper = _cursor.getString(_cursorIndexOfPaper);
        _item_1.setPaper(_tmpPaper);
        final String _tmpBehavior;
        _tmpBehavior = _cursor.getString(_cursorIndexOfBehavior);
        _item_1.setBehavior(_tmpBehavior);
        final String _tmpChampion;
        _tmpChampion = _cursor.getString(_cursorIndexOfChampion);
        _item_1.setChampion(_tmpChampion);
        final String _tmpTrivia;
        _tmpTrivia = _cursor.getString(_cursorIndexOfTrivia);
        _item_1.setTrivia(_tmpTrivia);
        final String _tmpConditions;
        _tmpConditions = _cursor.getString(_cursorIndexOfConditions);
        _item_1.setConditions(_tmpConditions);
        final String _tmpGoal;
        _tmpGoal = _cursor.getString(_cursorIndexOfGoal);
        _item_1.setGoal(_tmpGoal);
        final String _tmpUnlockedBy;
        _tmpUnlockedBy = _cursor.getString(_cursorIndexOfUnlockedBy);
        _item_1.setUnlockedBy(_tmpUnlockedBy);
        final String _tmpUnlocks;
        _tmpUnlocks = _cursor.getString(_cursorIndexOfUnlocks);
        _item_1.setUnlocks(_tmpUnlocks);
        final String _tmpActualCharacter;
        _tmpActualCharacter = _cursor.getString(_cursorIndexOfActualCharacter);
        _item_1.setActualCharacter(_tmpActualCharacter);
        final String _tmpForceNoRelated;
        _tmpForceNoRelated = _cursor.getString(_cursorIndexOfForceNoRelated);
        _item_1.setForceNoRelated(_tmpForceNoRelated);
        final String _tmpHead;
        _tmpHead = _cursor.getString(_cursorIndexOfHead);
        _item_1.setHead(_tmpHead);
        final String _tmpAfterbirth;
        _tmpAfterbirth = _cursor.getString(_cursorIndexOfAfterbirth);
        _item_1.setAfterbirth(_tmpAfterbirth);
        final String _tmpAfterbirthURL;
        _tmpAfterbirthURL = _cursor.getString(_cursorIndexOfAfterbirthURL);
        _item_1.setAfterbirthURL(_tmpAfterbirthURL);
        final String _tmpAfterbirthPlus;
        _tmpAfterbirthPlus = _cursor.getString(_cursorIndexOfAfterbirthPlus);
        _item_1.setAfterbirthPlus(_tmpAfterbirthPlus);
        final String _tmpExtra;
        _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        _item_1.setExtra(_tmpExtra);
        final String _tmpAntibirth;
        _tmpAntibirth = _cursor.getString(_cursorIndexOfAntibirth);
        _item_1.setAntibirth(_tmpAntibirth);
        final String _tmpRepentance;
        _tmpRepentance = _cursor.getString(_cursorIndexOfRepentance);
        _item_1.setRepentance(_tmpRepentance);
        // Appended after all setters, keeping the list in cursor order.
        _result.add(_item_1);
      }
      // The finally block below runs before this list reaches the caller.
      return _result;
    } finally {
      // Closed whether the loop finished or a setter threw.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a reduced CharacterTuple for each row of type characters whose actual_character column
  // is set, carrying only uid, name, url, head, afterbirth, afterbirthplus and repentance. The
  // filter values are literals in the SQL, so the statement has no arguments to bind.
  @Override
  public List<CharacterTuple> getActualCharacters() {
    // type has to equal 'characters' exactly. The second test checks only that actual_character is
    // not NULL, so a row holding an empty string there still qualifies.
    final String _sql = "SELECT uid, name, url, head, afterbirth, afterbirthplus, repentance FROM things WHERE type = 'characters' AND actual_character IS NOT NULL";
    // No placeholders, so the pooled statement is taken with room for 0 arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Only the seven selected columns exist in this cursor; looking up a column such as desc
      // here would throw, because it is not in the SELECT list.
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfHead = _cursor.getColumnIndexOrThrow("head");
      final int _cursorIndexOfAfterbirth = _cursor.getColumnIndexOrThrow("afterbirth");
      final int _cursorIndexOfAfterbirthPlus = _cursor.getColumnIndexOrThrow("afterbirthplus");
      final int _cursorIndexOfRepentance = _cursor.getColumnIndexOrThrow("repentance");
      // The capacity matches the number of qualifying character rows.
      final List<CharacterTuple> _result = new ArrayList<CharacterTuple>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CharacterTuple _item;
        // One CharacterTuple per row, filled from the seven columns of the SELECT list.
        _item = new CharacterTuple();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final String _tmpHead;
        _tmpHead = _cursor.getString(_cursorIndexOfHead);
        _item.setHead(_tmpHead);
        final String _tmpAfterbirth;
        _tmpAfterbirth = _cursor.getString(_cursorIndexOfAfterbirth);
        _item.setAfterbirth(_tmpAfterbirth);
        final String _tmpAfterbirthPlus;
        _tmpAfterbirthPlus = _cursor.getString(_cursorIndexOfAfterbirthPlus);
        _item.setAfterbirthPlus(_tmpAfterbirthPlus);
        final String _tmpRepentance;
        _tmpRepentance = _cursor.getString(_cursorIndexOfRepentance);
        _item.setRepentance(_tmpRepentance);
        _result.add(_item);
      }
      // An empty list is returned when no character row has actual_character set.
      return _result;
    } finally {
      // Cursor closed and statement released even if a setter throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row whose type matches the_category under SQL LIKE, sorted by name ascending.
  // Because the argument is a pattern, % and _ act as wildcards: "%items" matches passiveitems and
  // activeitems, while a plain "characters" matches just that type. SQLite's built-in LIKE ignores
  // case for ASCII letters.
  @Override
  public List<NewThing> getCategoryThings(String the_category) {
    // ORDER BY name ASC runs in SQLite; rows whose name is NULL sort before all others in
    // ascending order.
    final String _sql = "SELECT * FROM things WHERE type LIKE ? ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null category binds SQL NULL; type LIKE NULL evaluates to NULL, not true, so the call
    // returns an empty list rather than throwing.
    if (the_category == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Bound as a parameter value, so quote characters in the_category are matched as text and do
      // not become part of the SQL.
      _statement.bindString(_argIndex, the_category);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Full column set again, because the query selects *, so every NewThing field can be filled.
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfSecondname = _cursor.getColumnIndexOrThrow("secondname");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfDesc = _cursor.getColumnIndexOrThrow("desc");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMethod = _cursor.getColumnIndexOrThrow("method");
      final int _cursorIndexOfFloor = _cursor.getColumnIndexOrThrow("floor");
      final int _cursorIndexOfBugs = _cursor.getColumnIndexOrThrow("bugs");
      final int _cursorIndexOfTips = _cursor.getColumnIndexOrThrow("tips");
      final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
      final int _cursorIndexOfEffect = _cursor.getColumnIndexOrThrow("effect");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfRecharge = _cursor.getColumnIndexOrThrow("recharge");
      final int _cursorIndexOfTags = _cursor.getColumnIndexOrThrow("tags");
      final int _cursorIndexOfPools = _cursor.getColumnIndexOrThrow("pool");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("notes");
      final int _cursorIndexOfMeaning = _cursor.getColumnIndexOrThrow("meaning");
      final int _cursorIndexOfPaper = _cursor.getColumnIndexOrThrow("paper");
      final int _cursorIndexOfBehavior = _cursor.getColumnIndexOrThrow("behavior");
      final int _cursorIndexOfChampion = _cursor.getColumnIndexOrThrow("champion");
      final int _cursorIndexOfTrivia = _cursor.getColumnIndexOrThrow("trivia");
      final int _cursorIndexOfConditions = _cursor.getColumnIndexOrThrow("conditions");
      final int _cursorIndexOfGoal = _cursor.getColumnIndexOrThrow("goal");
      final int _cursorIndexOfUnlockedBy = _cursor.getColumnIndexOrThrow("unlocked_by");
      final int _cursorIndexOfUnlocks = _cursor.getColumnIndexOrThrow("unlocks");
      final int _cursorIndexOfActualCharacter = _cursor.getColumnIndexOrThrow("actual_character");
      final int _cursorIndexOfForceNoRelated = _cursor.getColumnIndexOrThrow("force_no_related");
      final int _cursorIndexOfHead = _cursor.getColumnIndexOrThrow("head");
      final int _cursorIndexOfAfterbirth = _cursor.getColumnIndexOrThrow("afterbirth");
      final int _cursorIndexOfAfterbirthURL = _cursor.getColumnIndexOrThrow("afterbirthurl");
      final int _cursorIndexOfAfterbirthPlus = _cursor.getColumnIndexOrThrow("afterbirthplus");
      final int _cursorIndexOfExtra = _cursor.getColumnIndexOrThrow("extra");
      final int _cursorIndexOfAntibirth = _cursor.getColumnIndexOrThrow("antibirth");
      final int _cursorIndexOfRepentance = _cursor.getColumnIndexOrThrow("repentance");
      // The capacity covers all rows that matched the pattern.
      final List<NewThing> _result = new ArrayList<NewThing>(_cursor.getCount());
      // Rows arrive already sorted by name, and the loop keeps that order in the list.
      while(_cursor.moveToNext()) {
        final NewThing _item;
        _item = new NewThing();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpSecondname;
        _tmpSecondname = _cursor.getString(_cursorIndexOfSecondname);
        _item.setSecondname(_tmpSecondname);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final String _tmpDesc;
        _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        _item.setDesc(_tmpDesc);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpMethod;
        _tmpMethod = _cursor.getString(_cursorIndexOfMethod);
        _item.setMethod(_tmpMethod);
        final String _tmpFloor;
        _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
        _item.setFloor(_tmpFloor);
        final String _tmpBugs;
        _tmpBugs = _cursor.getString(_cursorIndexOfBugs);
        _item.setBugs(_tmpBugs);
        final String _tmpTips;
        _tmpTips = _cursor.getString(_cursorIndexOfTips);
        _item.setTips(_tmpTips);
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        _item.setMessage(_tmpMessage);
        final String _tmpEffect;
        _tmpEffect = _cursor.getString(_cursorIndexOfEffect);
        _item.setEffect(_tmpEffect);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpRecharge;
        _tmpRecharge = _cursor.getString(_cursorIndexOfRecharge);
        _item.setRecharge(_tmpRecharge);
        final String _tmpTags;
        _tmpTags = _cursor.getString(_cursorIndexOfTags);
        _item.setTags(_tmpTags);
        final String _tmpPools;
        _tmpPools = _cursor.getString(_cursorIndexOfPools);
        _item.setPools(_tmpPools);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpNotes;
        _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        _item.setNotes(_tmpNotes);
        final String _tmpMeaning;
        _tmpMeaning = _cursor.getString(_cursorIndexOfMeaning);
        _item.setMeaning(_tmpMeaning);
        final String _tmpPaper;
        _tmpPaper = _cursor.getString(_cursorIndexOfPaper);
        _item.setPaper(_tmpPaper);
        final String _tmpBehavior;
        _tmpBehavior = _cursor.getString(_cursorIndexOfBehavior);
        _item.setBehavior(_tmpBehavior);
        final String _tmpChampion;
        _tmpChampion = _cursor.getString(_cursorIndexOfChampion);
        _item.setChampion(_tmpChampion);
        final String _tmpTrivia;
        _tmpTrivia = _cursor.getString(_cursorIndexOfTrivia);
        _item.setTrivia(_tmpTrivia);
        final String _tmpConditions;
        _tmpConditions = _cursor.getString(_cursorIndexOfConditions);
        _item.setConditions(_tmpConditions);
        final String _tmpGoal;
        _tmpGoal = _cursor.getString(_cursorIndexOfGoal);
        _item.setGoal(_tmpGoal);
        final String _tmpUnlockedBy;
        _tmpUnlockedBy = _cursor.getString(_cursorIndexOfUnlockedBy);
        _item.setUnlockedBy(_tmpUnlockedBy);
        final String _tmpUnlocks;
        _tmpUnlocks = _cursor.getString(_cursorIndexOfUnlocks);
        _item.setUnlocks(_tmpUnlocks);
        final String _tmpActualCharacter;
        _tmpActualCharacter = _cursor.getString(_cursorIndexOfActualCharacter);
        _item.setActualCharacter(_tmpActualCharacter);
        final String _tmpForceNoRelated;
        _tmpForceNoRelated = _cursor.getString(_cursorIndexOfForceNoRelated);
        _item.setForceNoRelated(_tmpForceNoRelated);
        final String _tmpHead;
        _tmpHead = _cursor.getString(_cursorIndexOfHead);
        _item.setHead(_tmpHead);
        final String _tmpAfterbirth;
        _tmpAfterbirth = _cursor.getString(_cursorIndexOfAfterbirth);
        _item.setAfterbirth(_tmpAfterbirth);
        final String _tmpAfterbirthURL;
        _tmpAfterbirthURL = _cursor.getString(_cursorIndexOfAfterbirthURL);
        _item.setAfterbirthURL(_tmpAfterbirthURL);
        final String _tmpAfterbirthPlus;
        _tmpAfterbirthPlus = _cursor.getString(_cursorIndexOfAfterbirthPlus);
        _item.setAfterbirthPlus(_tmpAfterbirthPlus);
        final String _tmpExtra;
        _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        _item.setExtra(_tmpExtra);
        final String _tmpAntibirth;
        _tmpAntibirth = _cursor.getString(_cursorIndexOfAntibirth);
        _item.setAntibirth(_tmpAntibirth);
        final String _tmpRepentance;
        _tmpRepentance = _cursor.getString(_cursorIndexOfRepentance);
        _item.setRepentance(_tmpRepentance);
        _result.add(_item);
      }
      // Empty when no type matches the pattern.
      return _result;
    } finally {
      // Runs on every exit from the try block, including when an exception is thrown.
      _cursor.close();
      _statement.release();
    }
  }

  // Same pattern filter and row mapping as getCategoryThings but without ORDER BY, so rows come
  // back in whatever order SQLite scans them. Use it where the caller sorts on its own or order
  // does not matter, and getCategoryThings where name order is needed.
  @Override
  public List<NewThing> getCategoryThingsUnsorted(String the_category) {
    // Identical to the sorted query minus ORDER BY; the ? still takes a LIKE pattern, wildcards
    // included.
    final String _sql = "SELECT * FROM things WHERE type LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in the sorted variant, a null category binds NULL and produces no rows.
    if (the_category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, the_category);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column lookups mirror the sorted variant, so both methods yield NewThing objects filled
      // the same way.
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfSecondname = _cursor.getColumnIndexOrThrow("secondname");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfDesc = _cursor.getColumnIndexOrThrow("desc");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMethod = _cursor.getColumnIndexOrThrow("method");
      final int _cursorIndexOfFloor = _cursor.getColumnIndexOrThrow("floor");
      final int _cursorIndexOfBugs = _cursor.getColumnIndexOrThrow("bugs");
      final int _cursorIndexOfTips = _cursor.getColumnIndexOrThrow("tips");
      final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
      final int _cursorIndexOfEffect = _cursor.getColumnIndexOrThrow("effect");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfRecharge = _cursor.getColumnIndexOrThrow("recharge");
      final int _cursorIndexOfTags = _cursor.getColumnIndexOrThrow("tags");
      final int _cursorIndexOfPools = _cursor.getColumnIndexOrThrow("pool");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("notes");
      final int _cursorIndexOfMeaning = _cursor.getColumnIndexOrThrow("meaning");
      final int _cursorIndexOfPaper = _cursor.getColumnIndexOrThrow("paper");
      final int _cursorIndexOfBehavior = _cursor.getColumnIndexOrThrow("behavior");
      final int _cursorIndexOfChampion = _cursor.getColumnIndexOrThrow("champion");
      final int _cursorIndexOfTrivia = _cursor.getColumnIndexOrThrow("trivia");
      final int _cursorIndexOfConditions = _cursor.getColumnIndexOrThrow("conditions");
      final int _cursorIndexOfGoal = _cursor.getColumnIndexOrThrow("goal");
      final int _cursorIndexOfUnlockedBy = _cursor.getColumnIndexOrThrow("unlocked_by");
      final int _cursorIndexOfUnlocks = _cursor.getColumnIndexOrThrow("unlocks");
      final int _cursorIndexOfActualCharacter = _cursor.getColumnIndexOrThrow("actual_character");
      final int _cursorIndexOfForceNoRelated = _cursor.getColumnIndexOrThrow("force_no_related");
      final int _cursorIndexOfHead = _cursor.getColumnIndexOrThrow("head");
      final int _cursorIndexOfAfterbirth = _cursor.getColumnIndexOrThrow("afterbirth");
      final int _cursorIndexOfAfterbirthURL = _cursor.getColumnIndexOrThrow("afterbirthurl");
      final int _cursorIndexOfAfterbirthPlus = _cursor.getColumnIndexOrThrow("afterbirthplus");
      final int _cursorIndexOfExtra = _cursor.getColumnIndexOrThrow("extra");
      final int _cursorIndexOfAntibirth = _cursor.getColumnIndexOrThrow("antibirth");
      final int _cursorIndexOfRepentance = _cursor.getColumnIndexOrThrow("repentance");
      // The capacity matches the number of rows returned for the pattern.
      final List<NewThing> _result = new ArrayList<NewThing>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NewThing _item;
        _item = new NewThing();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpSecondname;
        _tmpSecondname = _cursor.getString(_cursorIndexOfSecondname);
        _item.setSecondname(_tmpSecondname);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final String _tmpDesc;
        _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        _item.setDesc(_tmpDesc);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpMethod;
        _tmpMethod = _cursor.getString(_cursorIndexOfMethod);
        _item.setMethod(_tmpMethod);
        final String _tmpFloor;
        _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
        _item.setFloor(_tmpFloor);
        final String _tmpBugs;
        _tmpBugs = _cursor.getString(_cursorIndexOfBugs);
        _item.setBugs(_tmpBugs);
        final String _tmpTips;
        _tmpTips = _cursor.getString(_cursorIndexOfTips);
        _item.setTips(_tmpTips);
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        _item.setMessage(_tmpMessage);
        final String _tmpEffect;
        _tmpEffect = _cursor.getString(_cursorIndexOfEffect);
        _item.setEffect(_tmpEffect);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpRecharge;
        _tmpRecharge = _cursor.getString(_cursorIndexOfRecharge);
        _item.setRecharge(_tmpRecharge);
        final String _tmpTags;
        _tmpTags = _cursor.getString(_cursorIndexOfTags);
        _item.setTags(_tmpTags);
        final String _tmpPools;
        _tmpPools = _cursor.getString(_cursorIndexOfPools);
        _item.setPools(_tmpPools);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpNotes;
        _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        _item.setNotes(_tmpNotes);
        final String _tmpMeaning;
        _tmpMeaning = _cursor.getString(_cursorIndexOfMeaning);
        _item.setMeaning(_tmpMeaning);
        final String _tmpPaper;
        _tmpPaper = _cursor.getString(_cursorIndexOfPaper);
        _item.setPaper(_tmpPaper);
        final String _tmpBehavior;
        _tmpBehavior = _cursor.getString(_cursorIndexOfBehavior);
        _item.setBehavior(_tmpBehavior);
        final String _tmpChampion;
        _tmpChampion = _cursor.getString(_cursorIndexOfChampion);
        _item.setChampion(_tmpChampion);
        final String _tmpTrivia;
        _tmpTrivia = _cursor.getString(_cursorIndexOfTrivia);
        _item.setTrivia(_tmpTrivia);
        final String _tmpConditions;
        _tmpConditions = _cursor.getString(_cursorIndexOfConditions);
        _item.setConditions(_tmpConditions);
        final String _tmpGoal;
        _tmpGoal = _cursor.getString(_cursorIndexOfGoal);
        _item.setGoal(_tmpGoal);
        final String _tmpUnlockedBy;
        _tmpUnlockedBy = _cursor.getString(_cursorIndexOfUnlockedBy);
        _item.setUnlockedBy(_tmpUnlockedBy);
        final String _tmpUnlocks;
        _tmpUnlocks = _cursor.getString(_cursorIndexOfUnlocks);
        _item.setUnlocks(_tmpUnlocks);
        final String _tmpActualCharacter;
        _tmpActualCharacter = _cursor.getString(_cursorIndexOfActualCharacter);
        _item.setActualCharacter(_tmpActualCharacter);
        final String _tmpForceNoRelated;
        _tmpForceNoRelated = _cursor.getString(_cursorIndexOfForceNoRelated);
        _item.setForceNoRelated(_tmpForceNoRelated);
        final String _tmpHead;
        _tmpHead = _cursor.getString(_cursorIndexOfHead);
        _item.setHead(_tmpHead);
        final String _tmpAfterbirth;
        _tmpAfterbirth = _cursor.getString(_cursorIndexOfAfterbirth);
        _item.setAfterbirth(_tmpAfterbirth);
        final String _tmpAfterbirthURL;
        _tmpAfterbirthURL = _cursor.getString(_cursorIndexOfAfterbirthURL);
        _item.setAfterbirthURL(_tmpAfterbirthURL);
        final String _tmpAfterbirthPlus;
        _tmpAfterbirthPlus = _cursor.getString(_cursorIndexOfAfterbirthPlus);
        _item.setAfterbirthPlus(_tmpAfterbirthPlus);
        final String _tmpExtra;
        _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        _item.setExtra(_tmpExtra);
        final String _tmpAntibirth;
        _tmpAntibirth = _cursor.getString(_cursorIndexOfAntibirth);
        _item.setAntibirth(_tmpAntibirth);
        final String _tmpRepentance;
        _tmpRepentance = _cursor.getString(_cursorIndexOfRepentance);
        _item.setRepentance(_tmpRepentance);
        _result.add(_item);
      }
      // The list order is unspecified and may differ from one call to the next if the table
      // changes.
      return _result;
    } finally {
      // The cursor is released here; the returned NewThing objects keep no reference to it.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns rows whose pool column contains the given text anywhere, sorted by name. The pattern
  // is built in SQL as '%' || pool || '%', so pool "shop" becomes %shop% and matches a stored
  // value such as "Treasure, Shop" after LOWER lower-cases it. An empty string becomes %% and
  // matches every row with a non-NULL pool.
  @Override
  public List<NewThing> getPoolThings(String pool) {
    // || is SQLite's string concatenation. Wildcards inside the argument stay active, so an
    // underscore matches any single character and a % widens the match further.
    final String _sql = "SELECT * FROM things WHERE LOWER(pool) LIKE '%' || ? || '%' ORDER BY name ASC";
    // One placeholder, so the statement is taken with capacity 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null pool, '%' || NULL || '%' is NULL, LIKE then yields NULL, and the result is an
    // empty list.
    if (pool == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Bound as text and concatenated inside SQLite, not in Java, so the SQL string itself stays
      // fixed.
      _statement.bindString(_argIndex, pool);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfSecondname = _cursor.getColumnIndexOrThrow("secondname");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfDesc = _cursor.getColumnIndexOrThrow("desc");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMethod = _cursor.getColumnIndexOrThrow("method");
      final int _cursorIndexOfFloor = _cursor.getColumnIndexOrThrow("floor");
      final int _cursorIndexOfBugs = _cursor.getColumnIndexOrThrow("bugs");
      final int _cursorIndexOfTips = _cursor.getColumnIndexOrThrow("tips");
      final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
      final int _cursorIndexOfEffect = _cursor.getColumnIndexOrThrow("effect");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfRecharge = _cursor.getColumnIndexOrThrow("recharge");
      final int _cursorIndexOfTags = _cursor.getColumnIndexOrThrow("tags");
      // Reads the same pool column that the WHERE clause tested, into setPools.
      final int _cursorIndexOfPools = _cursor.getColumnIndexOrThrow("pool");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("notes");
      final int _cursorIndexOfMeaning = _cursor.getColumnIndexOrThrow("meaning");
      final int _cursorIndexOfPaper = _cursor.getColumnIndexOrThrow("paper");
      final int _cursorIndexOfBehavior = _cursor.getColumnIndexOrThrow("behavior");
      final int _cursorIndexOfChampion = _cursor.getColumnIndexOrThrow("champion");
      final int _cursorIndexOfTrivia = _cursor.getColumnIndexOrThrow("trivia");
      final int _cursorIndexOfConditions = _cursor.getColumnIndexOrThrow("conditions");
      final int _cursorIndexOfGoal = _cursor.getColumnIndexOrThrow("goal");
      final int _cursorIndexOfUnlockedBy = _cursor.getColumnIndexOrThrow("unlocked_by");
      final int _cursorIndexOfUnlocks = _cursor.getColumnIndexOrThrow("unlocks");
      final int _cursorIndexOfActualCharacter = _cursor.getColumnIndexOrThrow("actual_character");
      final int _cursorIndexOfForceNoRelated = _cursor.getColumnIndexOrThrow("force_no_related");
      final int _cursorIndexOfHead = _cursor.getColumnIndexOrThrow("head");
      final int _cursorIndexOfAfterbirth = _cursor.getColumnIndexOrThrow("afterbirth");
      final int _cursorIndexOfAfterbirthURL = _cursor.getColumnIndexOrThrow("afterbirthurl");
      final int _cursorIndexOfAfterbirthPlus = _cursor.getColumnIndexOrThrow("afterbirthplus");
      final int _cursorIndexOfExtra = _cursor.getColumnIndexOrThrow("extra");
      final int _cursorIndexOfAntibirth = _cursor.getColumnIndexOrThrow("antibirth");
      final int _cursorIndexOfRepentance = _cursor.getColumnIndexOrThrow("repentance");
      // The capacity covers the rows whose pool contained the text.
      final List<NewThing> _result = new ArrayList<NewThing>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NewThing _item;
        _item = new NewThing();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpSecondname;
        _tmpSecondname = _cursor.getString(_cursorIndexOfSecondname);
        _item.setSecondname(_tmpSecondname);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final String _tmpDesc;
        _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        _item.setDesc(_tmpDesc);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpMethod;
        _tmpMethod = _cursor.getString(_cursorIndexOfMethod);
        _item.setMethod(_tmpMethod);
        final String _tmpFloor;
        _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
        _item.setFloor(_tmpFloor);
        final String _tmpBugs;
        _tmpBugs = _cursor.getString(_cursorIndexOfBugs);
        _item.setBugs(_tmpBugs);
        final String _tmpTips;
        _tmpTips = _cursor.getString(_cursorIndexOfTips);
        _item.setTips(_tmpTips);
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        _item.setMessage(_tmpMessage);
        final String _tmpEffect;
        _tmpEffect = _cursor.getString(_cursorIndexOfEffect);
        _item.setEffect(_tmpEffect);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpRecharge;
        _tmpRecharge = _cursor.getString(_cursorIndexOfRecharge);
        _item.setRecharge(_tmpRecharge);
        final String _tmpTags;
        _tmpTags = _cursor.getString(_cursorIndexOfTags);
        _item.setTags(_tmpTags);
        final String _tmpPools;
        _tmpPools = _cursor.getString(_cursorIndexOfPools);
        _item.setPools(_tmpPools);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpNotes;
        _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        _item.setNotes(_tmpNotes);
        final String _tmpMeaning;
        _tmpMeaning = _cursor.getString(_cursorIndexOfMeaning);
        _item.setMeaning(_tmpMeaning);
        final String _tmpPaper;
        _tmpPaper = _cursor.getString(_cursorIndexOfPaper);
        _item.setPaper(_tmpPaper);
        final String _tmpBehavior;
        _tmpBehavior = _cursor.getString(_cursorIndexOfBehavior);
        _item.setBehavior(_tmpBehavior);
        final String _tmpChampion;
        _tmpChampion = _cursor.getString(_cursorIndexOfChampion);
        _item.setChampion(_tmpChampion);
        final String _tmpTrivia;
        _tmpTrivia = _cursor.getString(_cursorIndexOfTrivia);
        _item.setTrivia(_tmpTrivia);
        final String _tmpConditions;
        _tmpConditions = _cursor.getString(_cursorIndexOfConditions);
        _item.setConditions(_tmpConditions);
        final String _tmpGoal;
        _tmpGoal = _cursor.getString(_cursorIndexOfGoal);
        _item.setGoal(_tmpGoal);
        final String _tmpUnlockedBy;
        _tmpUnlockedBy = _cursor.getString(_cursorIndexOfUnlockedBy);
        _item.setUnlockedBy(_tmpUnlockedBy);
        final String _tmpUnlocks;
        _tmpUnlocks = _cursor.getString(_cursorIndexOfUnlocks);
        _item.setUnlocks(_tmpUnlocks);
        final String _tmpActualCharacter;
        _tmpActualCharacter = _cursor.getString(_cursorIndexOfActualCharacter);
        _item.setActualCharacter(_tmpActualCharacter);
        final String _tmpForceNoRelated;
        _tmpForceNoRelated = _cursor.getString(_cursorIndexOfForceNoRelated);
        _item.setForceNoRelated(_tmpForceNoRelated);
        final String _tmpHead;
        _tmpHead = _cursor.getString(_cursorIndexOfHead);
        _item.setHead(_tmpHead);
        final String _tmpAfterbirth;
        _tmpAfterbirth = _cursor.getString(_cursorIndexOfAfterbirth);
        _item.setAfterbirth(_tmpAfterbirth);
        final String _tmpAfterbirthURL;
        _tmpAfterbirthURL = _cursor.getString(_cursorIndexOfAfterbirthURL);
        _item.setAfterbirthURL(_tmpAfterbirthURL);
        final String _tmpAfterbirthPlus;
        _tmpAfterbirthPlus = _cursor.getString(_cursorIndexOfAfterbirthPlus);
        _item.setAfterbirthPlus(_tmpAfterbirthPlus);
        final String _tmpExtra;
        _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        _item.setExtra(_tmpExtra);
        final String _tmpAntibirth;
        _tmpAntibirth = _cursor.getString(_cursorIndexOfAntibirth);
        _item.setAntibirth(_tmpAntibirth);
        final String _tmpRepentance;
        _tmpRepentance = _cursor.getString(_cursorIndexOfRepentance);
        _item.setRepentance(_tmpRepentance);
        _result.add(_item);
      }
      // Sorted by name, possibly empty, not null.
      return _result;
    } finally {
      // Closed on both normal and exceptional exit.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a small SynergyTuple (uid, id, name, url, afterbirthurl) for each row whose id is
  // among the given values and whose type is passiveitems or activeitems, sorted by name. Rows of
  // any other type are excluded even if their id matches, and each matching row appears once
  // however many times its id is listed.
  @Override
  public List<SynergyTuple> getSynergies(List<Integer> synergies_tags) {
    // The SQL is built in pieces around a variable-length placeholder list.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list filters on the id column, not on uid as findByUIDs does.
    _stringBuilder.append("SELECT uid, id, name, url, afterbirthurl FROM things WHERE id IN (");
    // synergies_tags must not be null; size() would throw NullPointerException before any SQL is
    // built.
    final int _inputSize = synergies_tags.size();
    // For [105, 118] this yields id IN (?,?); an empty list yields id IN (), so no row matches and
    // an empty list is returned.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The type filter and ORDER BY are appended after the closing parenthesis, so they apply to
    // every list length.
    _stringBuilder.append(") AND type IN ('passiveitems', 'activeitems') ORDER BY name ASC");
    final String _sql = _stringBuilder.toString();
    // One argument per list element and none fixed, matching the placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds in list order to positions 1 to n; for [105, null] position 1 gets 105 and position 2
    // gets NULL.
    for (Integer _item : synergies_tags) {
      if (_item == null) {
        // A null entry binds NULL and cannot match any id, so it adds no rows.
        _statement.bindNull(_argIndex);
      } else {
        // Each Integer is unboxed and bound as a long; the id column is later read back through
        // getString, so SynergyTuple.setId receives a String.
        _statement.bindLong(_argIndex, _item);
      }
      // Incremented for every element, null or not, so the positions stay aligned with the list.
      _argIndex++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Only the five selected columns exist in this cursor; looking up any other column here
      // would throw.
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfAfterbirthURL = _cursor.getColumnIndexOrThrow("afterbirthurl");
      // The capacity matches the number of item rows found.
      final List<SynergyTuple> _result = new ArrayList<SynergyTuple>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SynergyTuple _item_1;
        // A new SynergyTuple per row, filled from the five selected columns.
        _item_1 = new SynergyTuple();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item_1.setUid(_tmpUid);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item_1.setName(_tmpName);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item_1.setUrl(_tmpUrl);
        final String _tmpAfterbirthURL;
        _tmpAfterbirthURL = _cursor.getString(_cursorIndexOfAfterbirthURL);
        _item_1.setAfterbirthURL(_tmpAfterbirthURL);
        _result.add(_item_1);
      }
      // Sorted by name; empty when no passive or active item has a listed id.
      return _result;
    } finally {
      // Closing the cursor and then releasing the statement ends the query's use of both
      // resources.
      _cursor.close();
      // After this the statement belongs to the pool again and must not be touched.
      _statement.release();
    }
  }
}
