/*
 * Reveals a red button under a row swiped left and turns a tap on that button into a call on
 * SwipeItemActions. While no button shows, onChildDraw installs a listener that records a
 * ButtonsState when the finger lifts past 300 pixels and then waits for the next press. That press
 * arms a listener whose lift closes the row, restores clicks and tests the lift point against
 * buttonRect. convertToAbsoluteDirection returns 0 after a lift, which keeps ItemTouchHelper from
 * completing the swipe. Nothing here calls drawCurrentButtons, so the button is painted only when
 * that method is called.
 */
package com.evvelor.lib.duoek.adapter.recyclerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.evvelor.lib.duoek.R;

public class SwipeItemCallback extends ItemTouchHelper.Callback {


  /**
   * Set on a finger lift or cancel; convertToAbsoluteDirection reads it to veto the swipe.
   */
  public boolean swiping = false;
  public Context context;
  public SwipeItemActions actions;

  public ButtonsState buttonsState = ButtonsState.GONE;
  /**
   * Rectangle of the revealed button, set by drawButtons; while it is null, no tap can match.
   */
  public RectF buttonRect = null;
  public RecyclerView.ViewHolder currentViewHolder = null;

  public SwipeItemCallback(Context context, SwipeItemActions actions) {
    this.context = context;
    this.actions = actions;
  }

  @Override
  public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    return makeMovementFlags(0, ItemTouchHelper.LEFT);
  }

  @Override
  public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
    return false;
  }

  @Override
  public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

  }

  public final void drawButtons(Canvas canvas, RecyclerView.ViewHolder viewHolder) {
    // Subtracts the horizontal padding from 300 pixels, so with 16 pixels on each side the button
    // is 268 wide.
    float buttonWidthWithoutPadding = 300.0f - viewHolder.itemView.getPaddingStart() - viewHolder.itemView.getPaddingEnd();
    View itemView = viewHolder.itemView;

    Paint p = new Paint();

    RectF leftButton = new RectF(itemView.getLeft(), itemView.getTop() + 20,
            itemView.getLeft() + buttonWidthWithoutPadding, itemView.getBottom() - 20);

    RectF rightButton = new RectF(itemView.getRight() - buttonWidthWithoutPadding,
            itemView.getTop() + viewHolder.itemView.getPaddingTop(),
            itemView.getRight(),
            itemView.getBottom() - viewHolder.itemView.getPaddingBottom());
    p.setColor(Color.RED);
    canvas.drawRoundRect(rightButton, 16, 16, p);
    drawButtonText(context.getString(R.string.duoek_tv_dialog_delete_record_btn_delete), canvas, rightButton, p);

    // Only the rectangle of the revealed side is kept, and in GONE it stays null.
    buttonRect = null;
    if (buttonsState == ButtonsState.LEFT_VISIBLE) {
      buttonRect = leftButton;
    } else if (buttonsState == ButtonsState.RIGHT_VISIBLE) {
      buttonRect = rightButton;
    }
  }

  public final void drawButtonText(String text, Canvas canvas, RectF btnRect, Paint paint) {
    int textSize = 60;
    paint.setColor(Color.WHITE);
    paint.setAntiAlias(true);
    paint.setTextSize(textSize);

    float textWidth = paint.measureText(text);
    // Centers the text on x; adding half of the 60-pixel size to the center y lowers the baseline
    // by 30, so the glyphs sit near the middle.
    canvas.drawText(text, btnRect.centerX() - (textWidth / 2), btnRect.centerY() + (textSize / 2), paint);
  }


  @Override
  public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
    if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
      if (buttonsState != ButtonsState.GONE) {
        // While a button shows, the row is held at least 300 pixels open; with RIGHT_VISIBLE, a dX
        // of -120 is drawn as -300.
        if (buttonsState == ButtonsState.LEFT_VISIBLE) dX = Math.max(dX, 300);
        dX = buttonsState == ButtonsState.RIGHT_VISIBLE ? Math.min(dX, -300) : dX;
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
      } else {
        // This listener is installed again on each draw, so it always holds the latest dX.
        attachTouchEndListener(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
      }
    }

    if (buttonsState == ButtonsState.GONE) {
      super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    // Kept for drawCurrentButtons and for the reset after a tap.
    currentViewHolder = viewHolder;
  }

  @Override
  public int convertToAbsoluteDirection(int flags, int layoutDirection) {
    // Returns 0 once after a lift that opened nothing, and keeps returning 0 while a button is
    // open.
    if (swiping) {
      swiping = buttonsState != ButtonsState.GONE;
      return 0;
    }
    return super.convertToAbsoluteDirection(flags, layoutDirection);
  }

  public final void setChildrenClickable(RecyclerView recyclerView, boolean b) {
    for (int i = 0; i < recyclerView.getChildCount(); i++) {
      View view = recyclerView.getChildAt(i);
      // Row clicks are turned off while a button is open, so a tap does not reach the row beneath.
      view.setClickable(b);
    }
  }

  public final void attachDownListener(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
    recyclerView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
          // A press while the button is open arms the listener for the matching lift.
          attachButtonClickListener(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
        return false;
      }
    });
  }

  public final void attachTouchEndListener(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
    recyclerView.setOnTouchListener(new View.OnTouchListener() {
      @SuppressLint("ClickableViewAccessibility")
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        swiping = event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP;
        if (swiping) {
          // Uses dX from the last draw: -350 opens the right button, while -200 leaves the state
          // GONE.
          if (dX < -300) buttonsState = ButtonsState.RIGHT_VISIBLE;
          else if (dX > 300) buttonsState = ButtonsState.LEFT_VISIBLE;

          if (buttonsState != ButtonsState.GONE) {
            attachDownListener(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            setChildrenClickable(recyclerView, false);
          }
        }
        return false;
      }
    });
  }


  public final void attachButtonClickListener(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
    recyclerView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
          // Draws the row back at offset 0 before the tap is checked.
          SwipeItemCallback.super.onChildDraw(c, recyclerView, viewHolder, 0F, dY, actionState, isCurrentlyActive);
          // Replaced by a listener that does nothing, so the next touch is not handled here.
          recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
              return false;
            }
          });
          setChildrenClickable(recyclerView, true);
          swiping = false;

          if (actions != null && buttonRect != null) {
            // Only a lift inside the button counts; a lift anywhere else just closes the row.
            if (buttonRect.contains(event.getX(), event.getY())) {
              if (buttonsState == ButtonsState.LEFT_VISIBLE) {
                actions.onLeftButtonClick(viewHolder.getAdapterPosition());
              } else if (buttonsState == ButtonsState.RIGHT_VISIBLE) {
                actions.onRightButtonClick(viewHolder.getAdapterPosition());
              }
            }
          }

          buttonsState = ButtonsState.GONE;
          // clearView lets ItemTouchHelper reset the row's translation.
          clearView(recyclerView, currentViewHolder);
          currentViewHolder = null;
        }
        return false;
      }
    });
  }

  public void drawCurrentButtons(Canvas c) {
    // Draws nothing until onChildDraw has recorded a row, and nothing after a tap has reset it.
    if (currentViewHolder != null) {
      drawButtons(c, currentViewHolder);
    }
  }

}
