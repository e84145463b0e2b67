<?xml version="1.0" encoding="UTF-8"?>
<tileset version="1.2" name="mintiled" tilewidth="60" tileheight="60" tilecount="9" columns="9">
<image source="mintiled.png" width="540" height="60"/>
<tile id="7"><properties><property name="isTop" type="bool" value="true"/></properties></tile>
<tile id="8"><properties><property name="point" type="bool" value="true"/></properties></tile>
</tileset>
