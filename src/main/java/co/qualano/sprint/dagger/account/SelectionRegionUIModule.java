package co.qualano.sprint.dagger.account;

import dagger.Module;

/**
 * SelectionRegionUI 的 Module，不含任何绑定
 */
@Module
abstract class SelectionRegionUIModule {

}
