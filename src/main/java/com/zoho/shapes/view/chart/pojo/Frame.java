/*
 * Represents a float rectangle by its four edges, with copy, grow-to-contain, shrink and overwrite
 * operations that change this instance in place.
 */
package com.zoho.shapes.view.chart.pojo;

public class Frame {
    public float left = 0f,top=0f,right=0f, bottom = 0;

    public Frame(float left, float top, float right, float bottom){
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
    public Frame(Frame source) {
        left = source.left;
        top = source.top;
        right = source.right;
        bottom = source.bottom;
    }
    /**
     * Ignores an empty or inverted rectangle. If this frame is itself empty, it takes the other's
     * edges; otherwise each edge only moves outward. For example, (0,0,10,10) joined with
     * (5,5,20,8) becomes (0,0,20,10).
     */
    private void union(float _left, float _top, float _right, float _bottom) {
        if ((_left < _right) && (_top < _bottom)) {
            if (this.left < this.right && this.top < this.bottom) {
                if (this.left > _left) {
                    this.left = _left;
                }
                if (this.top > _top) {
                    this.top = _top;
                }
                if (this.right < _right) {
                    this.right = _right;
                }
                if (this.bottom < _bottom) {
                    this.bottom = _bottom;
                }
            } else {
                this.left = _left;
                this.top = _top;
                this.right = _right;
                this.bottom = _bottom;
            }
        }
    }
    public void union(Frame r) { this.union(r.left, r.top, r.right, r.bottom); }
    public float width(){
        return  right - left;
    }
    public float height(){
        return  bottom - top;
    }
    /**
     * Moves each edge inward by the given amount, so (0,0,10,10) inset by (2,3) becomes (2,3,8,7).
     * Negative values grow the frame.
     */
    public void inset(float dx,float dy){
        this.left    += dx;
        this.top    += dy;
        this.right  -= dx;
        this.bottom -= dy;
    }
    public void set(Frame frame){
        this.left = frame.left;
        this.top = frame.top;
        this.right = frame.right;
        this.bottom = frame.bottom;
    }
}
