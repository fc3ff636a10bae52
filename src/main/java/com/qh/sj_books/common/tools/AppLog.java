/*
 * A lazily created singleton that sends each message to logcat by level. While file output is on,
 * it also appends the message text to a per-day .txt file under the SD root and saves it as an
 * EXCEPTION record through DBException. Every call goes through the synchronized log method, which
 * first deletes day files older than AppInfo.LOGSAVE_DAY. e(Exception) first flattens a stack
 * trace and its causes into one message.
 */
package com.qh.sj_books.common.tools;

import android.os.Build;
import android.util.Log;

import com.qh.sj_books.datebase.bean.EXCEPTION;
import com.qh.sj_books.datebase.presenter.DBException;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

 /** 优先级由高到低分别是 ERROR > WARN > INFO > DEBUG > VERBOSE  例如ERROR权值为6
 * 每个程序应该只有一个LOG写入控制  这里主要用于捕捉程序同步异步异常的控制       系统异常的判断以最新的管理类为准<br><br>
 * 日志打印信息配置类<br>
 */
public class AppLog {
	private static final Object mLock = new Object();// 锁对象保证线程安全
	private static volatile AppLog LOG = null;
	/**
	 * Field initializers run before this body, so LOG_SDPATH is already set; mkdir creates only
	 * the final folder, so the SD root must already exist, and failures are only printed.
	 */
	private AppLog()
	{

		try {
			File path = new File(LOG_SDPATH);
			if(!path.exists())
			{
				path.mkdir();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 双重检查加锁获取单例
	 */

	public static AppLog Get() {

		try {
			if (LOG == null) // 第一次判断不加锁

			{
				synchronized (mLock) {
					// The second check inside the lock stops two threads that both saw null from
					// building two instances; LOG is volatile so the finished object is visible to
					// other threads.
					if (LOG == null) // 双重判断
					{
						LOG = new AppLog();

					}

				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return LOG;
	}

	
	/* 日志输出错误级别信息辅助函数配置 -START */
	public void w(String tag, String msg) {
		log(tag, msg, 'W');
	}

	public void w(String msg) {
		log(TAG, msg, 'W');
	}

	public void e(String tag, String msg) {

		log(tag, msg, 'E');
	}
	
	public void e(String msg) {

		log(TAG, msg, 'E');
	}
	
	/**
	 * Writes the trace of e and then of each cause in turn into one string, then logs it at level
	 * E under this class's default TAG.
	 */
	public void e(Exception e){
		try {
			Writer writer = new StringWriter();
			PrintWriter pw = new PrintWriter(writer);
			e.printStackTrace(pw);
			Throwable cause = e.getCause();
			while (cause != null) { 
				cause.printStackTrace(pw);
				cause = cause.getCause();
			}
			pw.close();
			String result = writer.toString();
            log(TAG, result, 'E');

		} catch (Exception e2) {
			e2.printStackTrace();
		}
	}

	public void d(String tag, String msg) {
		log(tag, msg, 'D');
	}

	public void d(String msg) {
		log(TAG, msg, 'D');
	}

	public void i(String tag, String msg) {
		log(tag, msg, 'I');
	}

	public void i(String msg) {
		log(TAG, msg, 'I');
	}

	public void v(String tag, String msg) {
		log(tag, msg, 'V');
	}

	public void v(String msg) {
		log(TAG, msg, 'V');
	}

	/* 日志输出错误级别信息辅助函数配置 -END */
	/* 是否开启控制台日志输出 */
	private Boolean LOGCAT_ONOFF = true;
	/* 是否开启日志写入文件输出 */
	private Boolean LOGWRITE_ONOFF = true;
	/* 日志写入SD卡根目录路径配置（与其他文件夹一样在 SD 卡根目录下） */
	private final String LOG_SDPATH = AppFile.getSDRootPath() + "/SJ_BOOKS/";
	/* 日志写入SD卡扩展名配置 */
	private final String LOG_EXTENSION = ".txt";
	/* TAG信息配置 */
	private final String TAG = "MAINTENANCE_TAG";

	
	/**
	 * 日志信息输出内部处理 <br>
	 * 1、控制台日志是否输出的控制 2、默认的TAG处理 3、日志写入文件操作管理
	 * 
	 * @param tag
	 *            每行输出信息头部定义 日志TAG标识输出
	 * @param msg
	 *            输出信息内容
	 * @param level
	 *            输出信息类别
	 */
	private synchronized void log(String tag, String msg, char level) {
		// Pruning runs before every message, so each log call also lists the log folder.
		delFile();
		if (LOGCAT_ONOFF) {
			switch (level) {
			case 'D':
				Log.d(tag, msg);
				break;
			case 'E':
				Log.e(tag, msg);
				break;
			case 'I':
				Log.i(tag, msg);
				break;
			case 'W':
				Log.w(tag, msg);
				break;
			default:
				Log.v(tag, msg);
				break;
			}

			// File output sits inside the logcat check, so turning LOGCAT_ONOFF off also stops
			// file and database writes.
			if (LOGWRITE_ONOFF) {

				// From here the type is always one of D, E, I, W or V, never T, so every logged
				// message is also saved to the database.
				writeLogtoFile(String.valueOf(level), tag, msg);
			}
		}
	}
	/**
	 * 过滤非法信息，只保留包含本应用包名的行
	 * @param exception
	 *            异常信息
	 * @return 过滤后的信息
	 */
	public String filterExceptionInfo(String exception) {
		// Keeps only lines containing the package name, each followed by a comma; for example with
		// package p, input "x\np.A\ny" gives "p.A,".
		String[] lineExceptions = exception.split("\n");
		if (lineExceptions != null) {
			String lineException = "";
			for (String _lineException : lineExceptions) {
				if (_lineException.contains(AppContext.getInstance()
						.getPackageName())) {
					lineException = lineException + _lineException + ",";
				}
			}
			exception = lineException;
		}
		return exception;
	}

	/**
	 * 日志信息写入到SD卡当天的日志文件（追加写入），类型不是"T"时同时保存到数据库
	 * 
	 * @param mylogtype
	 *            日志类型区分
	 * @param tag
	 *            每行输出信息头部定义 日志TAG标识输出
	 * @param text
	 *            需要写入的日志信息
	 * @return 写入成功返回true，否则返回false
	 */
	public boolean writeLogtoFile(String mylogtype, String tag, String text) {
		try {

			// One file per day, named by AppDate.GetSystemDate(); delFile parses these names as
			// yyyy-MM-dd, so pruning works only if that method returns that pattern. Only the text
			// is written, not the tag or level.
			String needWriteFiel = AppDate.GetSystemDate() + LOG_EXTENSION;

			File file = new File(LOG_SDPATH, needWriteFiel);
			if (!file.exists()) {
				file.createNewFile();
			}
			FileWriter filerWriter = null;
			BufferedWriter bufWriter = null;
			try {
				filerWriter = new FileWriter(file, true);// 追加
				bufWriter = new BufferedWriter(filerWriter);
				bufWriter.write(text);
				bufWriter.newLine();
				// The database save runs while the file is still open; a non-IO exception from it
				// reaches the outer catch and the method returns false.
				if(!mylogtype.equals("T"))
				{
					saveToDb(text);
				}

				return true;
			} catch (IOException e) {
				e.printStackTrace();
				Log.e(TAG, Log.getStackTraceString(e));
			} finally {
				// A failure while closing returns false even after the write reached return true.
				try {
					if (bufWriter != null)
						bufWriter.close();
					if (filerWriter != null)
						filerWriter.close();
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, Log.getStackTraceString(e));
					return false;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, Log.getStackTraceString(e));
		}

		return false;
	}
	
	/**
	 * 保存异常信息到数据库
	 * @param exceptionInfo
	 *            异常信息
	 */
	private void saveToDb(String exceptionInfo){
		  EXCEPTION exception = new EXCEPTION();
			String imei = "";
			try {
				imei = AppHardwareInformation.getIMEICode();
			} catch (Exception e) {
				e.printStackTrace();
				// When the IMEI lookup throws, the logged-in user name is used instead if there is
				// one; otherwise the IMEI field stays empty.
				if(AppInfo.userInfo!=null)
				{
					imei = AppInfo.userInfo.getUserInfo().getUsername();
				}
			}
			exception.setIMEI(imei);
			if(AppInfo.userInfo!=null)
			{
				exception.setUSERNAME(AppInfo.userInfo.getUserInfo().getUsername());
			}
			exception.setAPP_OS("Android/" + Build.VERSION.RELEASE);
			exception.setEXCEPTION_DATETIME(new Date());
			exception.setAPP_VERSION(String.valueOf(AppHardwareInformation.getVersionName(
					AppContext.getInstance())));
			exception.setEXCEPTION_INFO(exceptionInfo);
			DBException db = new DBException();
			db.add(exception);
	}

	/** 删除超过保留天数的日志文件 */
	public void delFile() {
		File path = null;
		File file = null;
		try {
			path = new File(LOG_SDPATH);
			String tempList[] = path.list();
			if (tempList != null) {
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");;	
				for (int i = 0; i < tempList.length; i++) {					
					// Names where .txt occurs after the first character are checked; a name whose
					// part before the last dot is not a yyyy-MM-dd date throws inside the inner
					// try and is skipped.
					if ((tempList[i].indexOf(LOG_EXTENSION))>0) {
					try{
								int e = tempList[i].lastIndexOf('.');
								  // 文件名中的日期
							      Date d1 = sdf.parse(tempList[i].substring(0,e));  
							      Date d2 =  sdf.parse(AppDate.GetSystemDate());  
							  
							      GregorianCalendar cal1 = new GregorianCalendar();  
							      GregorianCalendar cal2 = new GregorianCalendar();
							      
							      cal1.setTime(d1); 
							      cal2.setTime(d2);
	
							      // 毫秒差除以一天的毫秒数 (1000 x 60 x 60 x 24 = 86,400,000) 得到相差天数
							      double  days = (cal2.getTimeInMillis()-cal1.getTimeInMillis()) / (1000*3600*24);
							      
						if(Math.abs(days)>AppInfo.LOGSAVE_DAY){
							file = new File(LOG_SDPATH + tempList[i]);
							if(file.exists()) file.delete();
						}
				
						}catch (Exception e){
							e.printStackTrace();
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			e(e);
		}
	}
}
