/*
 * Gives each Room DAO shared insert, update and delete methods plus raw SQL helpers that work out
 * the table from the entity type. A concrete DAO extends it with its entity as T; Room generates
 * the annotated abstract methods, and the public helpers build SimpleSQLiteQuery text around
 * getTableName and pass it to the protected @RawQuery methods. Column names and order clauses are
 * spliced into the SQL, while filter values are bound as arguments.
 */
package co.qualano.sprint.storage.room.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.RawQuery
import androidx.room.Update
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import java.lang.reflect.ParameterizedType
import logging.Logger

abstract class BaseDao<T> {

	// 获取该Dao所操作的表名
	fun getTableName(): String   {
		// javaClass is the class Room generates for a concrete DAO, so its superclass is that DAO,
		// e.g. WorkoutRankDataDao, whose generic superclass BaseDao<WorkoutRankData> yields
		// WorkoutRankData; the table name is taken to equal that simple name, and the cast needs
		// the DAO to extend BaseDao directly with a concrete type.
		val tableName = javaClass.superclass?.genericSuperclass.run { this as ParameterizedType }.run {(actualTypeArguments[0] as Class<*>).simpleName}

		Logger.d("BaseDao", "getTableName: -->" + tableName)
		return tableName
	}

	/**
	 * REPLACE deletes any row with a conflicting key before inserting; each returned long is the
	 * new row id.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	abstract fun insert(vararg entities: T): LongArray

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	abstract fun insert(entity: T): Long

	/**
	 * IGNORE skips conflicting rows, whose entries in the returned ids are -1.
	 */
	@Insert(onConflict = OnConflictStrategy.IGNORE)
	abstract fun insertIgnore(vararg entities: T): LongArray

	@Insert(onConflict = OnConflictStrategy.IGNORE)
	abstract fun insertIgnore(entity: T): Long

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	abstract fun insert(entities: List<T>): List<Long>

	@Insert(onConflict = OnConflictStrategy.IGNORE)
	abstract fun insertIgnore(entities: List<T>): List<Long>

	@Update
	abstract fun update(vararg entities: T): Int

	@Delete
	abstract fun delete(vararg entities: T)

	@Delete
	abstract fun delete(entities: List<T>)

	@RawQuery
	protected abstract fun doFind(query: SupportSQLiteQuery): T?
	fun query(id: Long): T? {
		return doFind(SimpleSQLiteQuery("select * from " + getTableName() + " where id = ?", arrayOf<Any>(id)))
	}

	// 参数按 字段名, 值, 字段名, 值 ... 成对传入
	fun query(vararg strings: String): List<T>? {
		// For ("a","1","b","2") the loop builds "a = ? and b = ?": "and" follows every pair except
		// the last, and the values "1" and "2" are bound, not spliced.
		if (strings.size % 2 != 0) throw IllegalArgumentException("Can't query with Illegal params!")

		var args = ""
		val bindArgs = ArrayList<Any>()
		for (i in 0..strings.size - 1 step 2) {
			args += strings[i] + " = ?"
			bindArgs.add(strings[i + 1])
			if (i + 1 != strings.size - 1) {
				args += " and "
			}
		}
		// This goes to the protected @RawQuery overload taking a SupportSQLiteQuery, not back to
		// the vararg query.
		return query(SimpleSQLiteQuery("select * from " + getTableName() + " where " + args, bindArgs.toTypedArray()))
	}

	@RawQuery
	protected abstract fun query(query: SupportSQLiteQuery): List<T>?

	@RawQuery
	protected abstract fun doFindAll(query: SupportSQLiteQuery) :List<T>?
	fun doQueryOrderDescBy(string: String, page: Int = 0, pageSize: Int = 10): List<T>? {
		// The offset is page * pageSize, so the default page 0 starts at the first row; page counts
		// from 0.
		return query(SimpleSQLiteQuery("SELECT * FROM " + getTableName() + " ORDER BY " + string + " desc limit '" + pageSize + "' offset '" + page * pageSize + "'"))
	}

	// 组织where 的参数xx=xx，yy=yy
	fun  queryByLimit(page:Int=0,pageSize:Int=10,orderBy:String ="", isDesc:Boolean = false,vararg string: String): List<T>? {

		// For orderBy "distance" with isDesc true this gives " order by distance  desc "; an empty
		// orderBy adds no ordering.
		val orderByClause  = if (orderBy.isNotEmpty()) " order by $orderBy ${if (isDesc) " desc " else " asc "}" else ""

		// The filters are a trailing vararg after defaulted parameters, so callers pass them by
		// name or after all four other arguments; page 2 with pageSize 10 skips 20 rows.
		return if (string.isEmpty()) query(SimpleSQLiteQuery("SELECT * FROM " + getTableName() + " ${orderByClause} limit $pageSize offset ${page * pageSize}")) else{
			if (string.size % 2 != 0) throw IllegalArgumentException("Can't query with Illegal params!")

			var args = ""
			val bindArgs = ArrayList<Any>()
			for (i in 0..string.size - 1 step 2) {
				args += string[i] + " = ?"
				bindArgs.add(string[i + 1])
				if (i + 1 != string.size - 1) {
					args += " and "
				}
			}
			query(SimpleSQLiteQuery("SELECT * FROM " + getTableName()+ " WHERE " + args +  " $orderByClause limit $pageSize offset ${page * pageSize}", bindArgs.toTypedArray()))
		}
	}



	// 查询表中所有记录
	fun queryAll(): List<T>? {
		return doFindAll(SimpleSQLiteQuery("select * from " + getTableName() ))
	}

	@RawQuery
	protected abstract fun doDeleteAll(query: SupportSQLiteQuery):Int // 返回删除数据库的条数
	fun deleteAll():Int {
		return doDeleteAll(SimpleSQLiteQuery("delete from " + getTableName() ))
	}

	@RawQuery
	protected abstract fun doDeleteByParams(query: SupportSQLiteQuery):Int // 返回删除数据库的条数
	fun deleteByParams(params: String,value:String): Int {
		val query = SimpleSQLiteQuery("delete from " + getTableName() + " where " + params + "=?", arrayOf<Any>(value)
		)
		// The logged SQL shows the value inline only for reading; the executed query binds it.
		Logger.d("DAO", "deleteByParams: delete from " + getTableName() + " where " + params + "='" + value + "'")
		return doDeleteByParams(query)
	}

}
