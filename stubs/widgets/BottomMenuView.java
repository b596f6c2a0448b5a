// Stand-in for Material's BottomNavigationMenuView.
package widgets;

import navbar.NavMenuView;

public class BottomMenuView extends NavMenuView {
}
