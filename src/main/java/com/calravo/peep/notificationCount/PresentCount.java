/*
 * Presenter that passes a fetch request with a token and an id to its own ModelCount. As that
 * model's InterfaceCount, it forwards each delivered count straight to ViewCount.showCount.
 */
package com.calravo.peep.notificationCount;

import com.calravo.peep.entity.notification.NotificationCount;

public class PresentCount implements  InterfaceCount {

    private ViewCount viewCount;
    private ModelCount modelCount;

        public PresentCount(ViewCount viewCount) {
            this.viewCount = viewCount;
                    modelCount = new ModelCount(this);
        }


        public void getNotificationCount(String token,int id) {

                modelCount.getNotificationCount(token,id);
        }

        @Override
        public void getCount(NotificationCount notificationCount) {
            viewCount.showCount(notificationCount);

        }
}
