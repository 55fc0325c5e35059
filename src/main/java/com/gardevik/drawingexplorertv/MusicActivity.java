package com.gardevik.drawingexplorertv;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

import java.util.Timer;
import java.util.TimerTask;

public class MusicActivity extends Activity {
	
	private MediaPlayer myMediaPlayer = new MediaPlayer();
	private Button pause;
	private SeekBar seekBar;
	private Timer mTimer;
    private TimerTask mTimerTask;
    private volatile boolean isChanging=false;//互斥变量，防止定时器与SeekBar拖动时进度冲突
	private String name;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		setContentView(R.layout.musicview);
		
		Intent intent = getIntent();
		name = intent.getStringExtra("path");
		
		findView();
		myMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				// Setting isChanging stops the timer task from reading the player after it is
				// released; the lock waits for a run of the task in progress.
				synchronized (MusicActivity.this) {
					isChanging = true;
					mp.release();
				}
				finish();
			}
		});
		
		 pause.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(myMediaPlayer.isPlaying()){
					// While paused, the timer stops moving the seek bar.
					isChanging = true;
					pause.setBackgroundResource(R.drawable.start);
					myMediaPlayer.pause();
				}
				else
				{
					isChanging = false;
					myMediaPlayer.start();
					pause.setBackgroundResource(R.drawable.pause);
				}
			}
		});
		playMusic(name);
	}//onCreate
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling the timer stops the task from touching the player and seek bar after
		// destruction; a run in progress is waited for, and one that starts later skips.
		if(mTimer != null) mTimer.cancel();
		synchronized (this) {
			isChanging = true;
			if(myMediaPlayer != null) myMediaPlayer.release();
		}
	}
	
    void playMusic(String path)
    {
    	try
		{
    		// Resetting the player first lets setDataSource be called on it whatever state it is
    		// in.
    		myMediaPlayer.reset();
			myMediaPlayer.setDataSource(path);
			myMediaPlayer.prepare();
			myMediaPlayer.getCurrentPosition(); //获取当前音乐播放的位置
            // The seek bar range is the duration in milliseconds, e.g. a 95 s clip gives 95000, so
            // progress values can go straight to seekTo.
            seekBar.setMax(myMediaPlayer.getDuration()); //设置seekbar的最大值
            mTimer = new Timer();
            mTimerTask = new TimerTask()
            {
                @Override
				public void run() 
                {
                	synchronized (MusicActivity.this) {
                		if(isChanging != true)
                			seekBar.setProgress(myMediaPlayer.getCurrentPosition());
                	}
				}
            };
            // Refreshes the progress every 1000 ms, starting at once.
            mTimer.schedule(mTimerTask, 0, 1000); //开始计时任务
            myMediaPlayer.start();			
		} 
		catch(Exception e)
		{
			e.printStackTrace();
			// Nothing to play: the screen closes.
			finish();
		}		
    }
    
	void findView()
	{
		pause=(Button)findViewById(R.id.pause);
		seekBar=(SeekBar)findViewById(R.id.seekbar);
		seekBar.setOnSeekBarChangeListener(new MySeekbar());
	}
	
	//设置seekbar的监听器监听用户的拖动事件
	class MySeekbar implements SeekBar.OnSeekBarChangeListener
	{

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			//当进度条的滑块被触动时，执行定时器于SeekBar拖动进度的冲突处理程序
			isChanging = true;
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			//当进度条的滑块被用户触动，先执行媒体音频的定位操作，再恢复SeekBar与定时器同步
			myMediaPlayer.seekTo(seekBar.getProgress());
			isChanging = false;
		}
		
	}//class MySeekBar

}
