// Stand-in for ethanhua Skeleton's RecyclerViewSkeletonScreen: placeholder rows until hide() puts the real adapter back.
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewSkeletonScreen {

    private final RecyclerView recyclerView;
    private final RecyclerView.Adapter<?> actualAdapter;

    private RecyclerViewSkeletonScreen(Builder builder) {
        recyclerView = builder.recyclerView;
        actualAdapter = builder.actualAdapter;
        int color = builder.color == 0 ? 0 : ContextCompat.getColor(recyclerView.getContext(), builder.color);
        recyclerView.setAdapter(new SkeletonAdapter(builder.itemLayout, builder.itemCount, color));
    }

    public void hide() {
        recyclerView.setAdapter(actualAdapter);
    }

    public static class Builder {
        private final RecyclerView recyclerView;
        private RecyclerView.Adapter<?> actualAdapter;
        private int itemLayout;
        private int itemCount = 10;
        private int color;

        Builder(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        public Builder adapter(RecyclerView.Adapter<?> adapter) {
            actualAdapter = adapter;
            return this;
        }

        public Builder load(int layoutRes) {
            itemLayout = layoutRes;
            return this;
        }

        /** No shimmer animation here. */
        public Builder shimmer(boolean shimmer) {
            return this;
        }

        /**
         * In the library, the angle and duration only shape the shimmer, so both are ignored here.
         */
        public Builder angle(int angle) {
            return this;
        }

        public Builder duration(int duration) {
            return this;
        }

        /** Colour resource of the rows' background. */
        public Builder color(int colorRes) {
            color = colorRes;
            return this;
        }

        public RecyclerViewSkeletonScreen show() {
            return new RecyclerViewSkeletonScreen(this);
        }
    }

    private static class SkeletonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int layout;
        private final int count;
        private final int color;

        SkeletonAdapter(int layout, int count, int color) {
            this.layout = layout;
            this.count = count;
            this.color = color;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            if (color != 0) {
                // The library uses the colour for the shimmer highlight, but here it fills each
                // placeholder row's background.
                view.setBackgroundColor(color);
            }
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return layout == 0 ? 0 : count;
        }
    }
}
